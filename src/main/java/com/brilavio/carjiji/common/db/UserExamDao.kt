/*
 * Room DAO for UserExam rows: insert replaces on the same key, getById returns null when no row
 * exists, and uploads are flagged conditionally.
 */
package com.brilavio.carjiji.common.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface UserExamDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(userExam: UserExam)

    @Update
    suspend fun update(userExam: UserExam)

    /**
     * Matching updatedAt leaves isUpload unchanged when the row was saved again after the uploaded
     * version.
     */
    @Query(
        "UPDATE user_exam SET isUpload = 1 WHERE userId = :userId AND examId = :examId AND updatedAt = :updatedAt"
    )
    suspend fun markUploadSucceed(userId: Int, examId: Int, updatedAt: String)

    @Query("SELECT * FROM user_exam WHERE userId = :userId AND examId = :examId")
    suspend fun getById(userId: Int, examId: Int): UserExam?
}
