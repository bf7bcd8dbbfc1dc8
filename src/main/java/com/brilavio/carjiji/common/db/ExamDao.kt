/*
 * Room data access for the exam table. Exams are grouped by lesson. deleteAndInsertAll swaps out
 * one lesson's exams in a single transaction.
 */
package com.brilavio.carjiji.common.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
abstract class ExamDao {

    /**
     * Rows with a higher type value come first, and ties are ordered by ascending id.
     */
    @Query("select * from `exam` where lesson_id = :lessonId order by type desc, id ")
    abstract suspend fun getAllByLessonId(lessonId: Int): List<Exam>

    @Query("select * from `exam` where id = :id")
    abstract suspend fun getById(id: Int): Exam

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(exams: List<Exam>)

    /**
     * isMock is compared with the type column. The lowest-id match is returned, or null when the
     * lesson has none.
     */
    @Query("select * from `exam` where lesson_id = :lessonId and type = :isMock order by id limit 1")
    abstract suspend fun getByExamType(lessonId: Int, isMock: Int): Exam?

    @Query("delete from `exam` where lesson_id = :lessonId")
    abstract suspend fun deleteAllByLessonId(lessonId: Int)

    /**
     * If the insert fails, the delete is rolled back. Readers never see the lesson with its exams
     * removed but not yet replaced.
     */
    @Transaction
    open suspend fun deleteAndInsertAll(lessonId: Int, exams: List<Exam>) {
        deleteAllByLessonId(lessonId)
        insertAll(exams)
    }
}
