/*
 * Reads and writes favorites for one user and lesson at a time. Single inserts keep an existing
 * row, while bulk inserts overwrite rows with the same key. deleteAndInsertAll pairs a scoped
 * delete with a bulk insert so that the stored set for that lesson is replaced by the given list.
 */
package com.brilavio.carjiji.common.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
abstract class UserFavorDao {
    /**
     * Adding the same user, lesson and question twice keeps the existing row, so its timestamps
     * and upload flag stay as they were.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(userFavor: UserFavor)

    @Query("delete from UserFavor where user_id=:userId and lesson_id=:lessonId and question_id=:questionId")
    abstract suspend fun deleteById(userId: Int, lessonId: Int, questionId: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(userFavors: List<UserFavor>)

    @Query("select * from UserFavor where user_id=:userId and lesson_id=:lessonId")
    abstract suspend fun getAllById(userId: Int, lessonId: Int): List<UserFavor>

    @Query("DELETE FROM UserFavor where user_id=:userId and lesson_id=:lessonId")
    abstract suspend fun deleteAllById(userId: Int, lessonId: Int)

    /**
     * Running as one transaction means a failing insert also rolls back the delete. An empty list
     * just clears the lesson. Rows in the list for another user or lesson are inserted without
     * their own rows being cleared first.
     */
    @Transaction
    open suspend fun deleteAndInsertAll(
        userId: Int,
        lessonId: Int,
        userFavors: List<UserFavor>
    ) {
        this.deleteAllById(userId, lessonId)
        this.insertAll(userFavors)
    }

    @Query("select count(*) from UserFavor where user_id=:userId and lesson_id=:lessonId")
    abstract suspend fun getFavorCount(userId: Int, lessonId: Int): Int
}
