/*
 * Room data access for wrong-answer records in user_wrong_question, where each record is keyed by
 * user, lesson and question. It lets callers list, fetch, count, insert, update and delete these
 * records. deleteAndInsertAll clears all of one user's lesson records and then batch-inserts a new
 * list inside one transaction, so the lesson's set is swapped as one unit.
 */
package com.brilavio.carjiji.common.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

// 定义数据访问对象
@Dao
abstract class UserWrongQuestionDao {

    @Query("select * from user_wrong_question where user_id = :userId and lesson_id = :lessonId")
    abstract suspend fun getAllById(userId: Int, lessonId: Int): List<UserWrongQuestion>

    /**
     * Returns null when no row matches all three ids.
     */
    @Query("select * from user_wrong_question where user_id = :userId and lesson_id = :lessonId and question_id = :questionId")
    abstract suspend fun getById(userId: Int, lessonId: Int, questionId: Int): UserWrongQuestion?

    @Query("select count(1) from user_wrong_question where user_id = :userId and lesson_id = :lessonId")
    abstract suspend fun getWrongCount(userId: Int, lessonId: Int): Int

    /**
     * REPLACE overwrites an existing row with a conflicting key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(userWrongQuestions: List<UserWrongQuestion>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(userWrongQuestion: UserWrongQuestion)

    @Update
    abstract suspend fun update(userWrongQuestion: UserWrongQuestion)

    @Query("delete from user_wrong_question where user_id = :userId and lesson_id = :lessonId and question_id = :questionId")
    abstract suspend fun deleteById(userId: Int, lessonId: Int, questionId: Int)

    @Query("delete from user_wrong_question where user_id = :userId and lesson_id = :lessonId")
    abstract suspend fun deleteAllById(userId: Int, lessonId: Int)

    // 先删除该用户该课程的全部错题，再批量插入
    @Transaction
    open suspend fun deleteAndInsertAll(
        userId: Int,
        lessonId: Int,
        userWrongQuestions: List<UserWrongQuestion>
    ) {
        // Deleting first drops records that are absent from the new list, and an empty list leaves
        // the lesson with none.
        deleteAllById(userId, lessonId)
        insertAll(userWrongQuestions)
    }
}
