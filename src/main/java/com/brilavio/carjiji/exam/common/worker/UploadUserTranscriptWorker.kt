/*
 * Uploads one finished exam's transcript to the server as WorkManager background work. enqueue
 * drops User.NOT_LOGIN_ID, packs the user id and seven transcript fields into the input Data, and
 * queues a plain one-time request. doWork reads them back and rejects the run if any field is
 * absent or the user no longer matches Sp.userId. It then passes every field except userId to
 * MockExamRepository.uploadUserTranscript. True means success, false a final failure, and an
 * exception a retry with linear backoff.
 */
package com.brilavio.carjiji.exam.common.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.brilavio.carjiji.common.app.Sp
import com.brilavio.carjiji.common.model.User
import com.brilavio.carjiji.exam.mockexam.repository.MockExamRepository
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * 向服务器上传用户考试成绩单的后台任务
 *
 */
class UploadUserTranscriptWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {

    private val mockExamRepository = MockExamRepository()

    override suspend fun doWork(): Result {
        // Each Int field uses -1 as its absence marker and each String field uses null, so a real
        // value of -1 for time, score, passed or isMock cannot be told apart from a missing one
        // and is rejected.
        val userId = inputData.getInt(KEY_USER_ID, 0)
        val uuid = inputData.getString(KEY_UUID)
        val examId = inputData.getInt(KEY_EXAM_ID, -1)
        val time = inputData.getInt(KEY_TIME, -1)
        val score = inputData.getInt(KEY_SCORE, -1)
        val passed = inputData.getInt(KEY_PASSED, -1)
        val createdAt = inputData.getString(KEY_CREATED_AT)
        val isMock = inputData.getInt(KEY_IS_MOCK, -1)
        // A user change between enqueue and run ends the work as a failure, without retry.
        if (
            userId == User.NOT_LOGIN_ID || userId != Sp.userId || // 不能上传无用户ID或非当前用户的数据
            uuid == null || examId == -1 || time == -1 || score == -1 || passed == -1 ||
            createdAt == null || isMock == -1  // 避免无成绩数据时上传无用数据
        ) return Result.failure()

        return try {
            // userId is used only for the ownership check and for log messages; it is not sent to
            // the repository.
            val isSuccess = mockExamRepository.uploadUserTranscript(uuid, examId, time, score, passed, createdAt, isMock)
            if (isSuccess) {
                Timber.d("上传用户[${userId}]成绩单成功")
                Result.success()
            } else {
                Timber.e("上传用户[${userId}]成绩单失败，不重试")
                Result.failure()
            }
        } catch (e: Exception) {
            Timber.e(e, "上传用户[${userId}]成绩单失败，稍后重试")
            // Retried with the builder's LINEAR 10000 ms backoff, so waits grow to 10 s, 20 s and
            // 30 s across successive failures.
            Result.retry()
        }
    }

    companion object {
        private const val KEY_USER_ID = "userId"
        private const val KEY_UUID = "uuid"
        private const val KEY_EXAM_ID = "examId"
        private const val KEY_TIME = "time"
        private const val KEY_SCORE = "score"
        private const val KEY_PASSED = "passed"
        private const val KEY_CREATED_AT = "createdAt"
        private const val KEY_IS_MOCK = "isMock"

        /**
         * 尝试上传，上传规则如下：
         * 1. 匿名用户（即userId=0）的数据不上传，
         * 2. 上传出错时按线性退避重试，初始间隔10秒。
         *
         * @param appContext 应用Context
         * @param userId 考试用户ID
         * @param uuid 考试唯一标识
         * @param examId 考试ID
         * @param time 考试用时
         * @param score 考试得分
         * @param passed 考试是否及格
         * @param createdAt 考试时间
         * @param isMock 考试类型
         */
        fun enqueue(
            appContext: Context,
            userId: Int,
            uuid: String,
            examId: Int,
            time: Int,
            score: Int,
            passed: Int,
            createdAt: String,
            isMock: Int
        ) {
            if (userId == User.NOT_LOGIN_ID) return // 匿名用户的数据不上传
            val data = workDataOf(
                KEY_USER_ID to userId,
                KEY_UUID to uuid,
                KEY_EXAM_ID to examId,
                KEY_TIME to time,
                KEY_SCORE to score,
                KEY_PASSED to passed,
                KEY_CREATED_AT to createdAt,
                KEY_IS_MOCK to isMock
            )

            // No unique name is used here, unlike the booklet and exam workers, so every call
            // queues its own request and two calls with the same uuid both run.
            val uploadRequest = OneTimeWorkRequest.Builder(UploadUserTranscriptWorker::class.java)
                .setInputData(data)
                .addTag("User[$userId]")
                .addTag("ExamModule")
                .setBackoffCriteria( // 上传失败时重试
                    BackoffPolicy.LINEAR,
                    10000L,
                    TimeUnit.MILLISECONDS
                )
                .build()

            WorkManager.getInstance(appContext).enqueue(uploadRequest)
        }
    }
}
