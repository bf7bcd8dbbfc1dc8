/*
 * Reads and rewrites cached booklets grouped by lesson. deleteAndInsertAll replaces the whole set
 * for one lesson at once, and the read queries rely on the lesson_id and booklet_type column
 * names.
 */
package com.brilavio.carjiji.common.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
abstract class BookletDao {

    /**
     * Price is a text column, so it sorts as strings: "10" comes before "9".
     */
    @Query("Select * from booklets where lesson_id=:lessonId order by booklet_type, price, id")
    abstract suspend fun getAllByLessonId(lessonId: Int): List<Booklet>

    @Query("Select * from booklets where id=:id")
    abstract suspend fun getById(id: Int): Booklet?

    @Query("Delete from booklets where lesson_id=:lessonId")
    abstract suspend fun deleteAllByLessonId(lessonId: Int)

    /**
     * If several rows match, only the first is returned; none gives null.
     */
    @Query("select * from booklets where lesson_id=:lessonId and booklet_type=:bookletType")
    abstract suspend fun getByBookletType(lessonId: Int, bookletType: Int): Booklet?

    @Transaction
    open suspend fun deleteAndInsertAll(lessonId: Int, booklets: List<Booklet>) {
        // Both steps share one transaction, so a failed insert rolls back the delete.
        deleteAllByLessonId(lessonId)
        insertAll(booklets)
    }

    /**
     * REPLACE lets an incoming id overwrite an existing row, even one filed under another lesson.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(booklets: List<Booklet>)
}
