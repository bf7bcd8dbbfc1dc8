/*
 * Stores exam results and serves them for one user and lesson. Screens can observe the 20 newest
 * rows, or the newest row of one is_mock kind, as Flows that Room re-emits when the table changes.
 * Suspend calls count the rows, list them or look up a single row. After an upload,
 * markUploadSucceed finds the row by uuid and records the server id, the upload flag and the new
 * updated_at.
 */
package com.brilavio.carjiji.common.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface UserTranscriptDao {

    /**
     * A second insert with an existing uuid leaves the stored row untouched, including its upload
     * state.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(userTranscript: UserTranscript)

    /**
     * Newest is decided by comparing created_at as text, so the order is chronological only as far
     * as the stored strings sort that way.
     */
    @Query("select * from UserTranscript where user_id = :userId and lesson_id = :lessonId order by created_at desc limit 20")
    fun getRecentlyFlow(
        userId: Int,
        lessonId: Int
    ): Flow<List<UserTranscript>> // 只拿最近20条的数据

    @Query("select * from UserTranscript where user_id = :userId and lesson_id = :lessonId order by created_at desc")
    suspend fun getAll(userId: Int, lessonId: Int): List<UserTranscript>

    // 获取最近两次成绩中的最高分数
    @Query("SELECT MAX(score) FROM (SELECT * FROM UserTranscript where user_id = :userId and lesson_id = :lessonId order by created_at desc limit 2)")
    fun getHighestScore(userId: Int, lessonId: Int): Int

    @Query("select count(*) from UserTranscript where user_id = :userId and lesson_id = :lessonId")
    suspend fun getTranscriptCount(userId: Int, lessonId: Int): Int

    /**
     * The lookup is by primary key, so at most one row matches.
     */
    @Query("select * from UserTranscript where uuid = :uuid")
    suspend fun getUserTranscriptByUuid(uuid: String): UserTranscript

    /**
     * id holds the server id, which is null until markUploadSucceed sets it, so rows that are not
     * yet uploaded can't be found this way.
     */
    @Query("select * from UserTranscript where id = :transcriptId")
    suspend fun getUserTranscript(transcriptId: Int): UserTranscript

    /**
     * Emits the single newest row for the given is_mock value, or null when there is none, and emits
     * again whenever the table changes.
     */
    @Query("select * from UserTranscript where user_id = :userId and lesson_id = :lessonId and is_mock = :isMock order by created_at desc limit 1")
    fun getLatestTranscriptFlow(userId: Int, lessonId: Int, isMock: Int): Flow<UserTranscript?> // 最新的一条测试数据

    /**
     * Stores 1 in isUpload, which Room reads back as true for the Boolean column, and writes the
     * server id into the id column. A uuid with no row updates nothing.
     */
    @Query("update UserTranscript set isUpload = 1, id = :transcriptId, updated_at = :updatedAt where uuid = :uuid")
    suspend fun markUploadSucceed(uuid: String, transcriptId: Int, updatedAt: String)
}
