/*
 * Uploads one user's mock exam record to the server as WorkManager background work. enqueueUnique
 * drops User.NOT_LOGIN_ID, puts userId and examId into the input Data and queues a one-time
 * request named per user and exam. doWork re-validates them and calls
 * MockExamRepository.uploadUserExam, turning true into success, false into a final failure and an
 * exception into a retry with linear backoff.
 */
package com.brilavio.carjiji.exam.common.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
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
 * 向服务器上传用户模拟考试情况的后台任务
 *
 */
class UploadUserExamWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {

    /**
     * WorkManager builds a new worker object for each run attempt, so each attempt gets its own
     * repository instance.
     */
    private val mockExamRepository = MockExamRepository()

    override suspend fun doWork(): Result {
        val userId = inputData.getInt(KEY_USER_ID, 0)
        val examId = inputData.getInt(KEY_EXAM_ID, -1)
        // The run-time comparison with Sp.userId makes the work fail, not retry, when the stored
        // user differs from the queued one; -1 is the absence marker for examId.
        if (
            userId == User.NOT_LOGIN_ID || userId != Sp.userId || // 不能上传无用户ID或非当前用户的数据
            examId == -1 // 避免无考试ID时上传无用数据
        ) return Result.failure()

        // Only an exception is treated as transient; a false return stops the work with no further
        // attempts.
        return try {
            val isSuccess = mockExamRepository.uploadUserExam(userId, examId)
            if (isSuccess) {
                Timber.d("上传用户[${userId}]考试信息成功")
                Result.success()
            } else {
                Timber.e("上传用户[${userId}]考试信息失败，不重试")
                Result.failure()
            }
        } catch (e: Exception) {
            Timber.e(e, "上传用户[${userId}]考试信息失败，稍后重试")
            Result.retry()
        }
    }

    companion object {
        /**
         * enqueueUnique writes these key names and doWork reads them; a mismatch would make doWork
         * read its defaults and fail.
         */
        private const val KEY_USER_ID = "userId"
        private const val KEY_EXAM_ID = "examId"

        /**
         * 尝试上传，上传规则如下：
         * 1. 同一用户同一考试有新提交时替换尚未完成的旧任务，
         * 2. 匿名用户（即userId=0）的数据不上传，
         * 3. 上传出错时按线性退避重试，初始间隔10秒。
         *
         * @param appContext 应用Context
         * @param userId 需要上传的用户ID
         * @param examId 需要上传的已做的考试ID
         */
        fun enqueueUnique(appContext: Context, userId: Int, examId: Int) {
            if (userId == User.NOT_LOGIN_ID) return // 匿名用户的数据不上传
            val data = workDataOf(
                KEY_USER_ID to userId,
                KEY_EXAM_ID to examId
            )

            val uploadRequest = OneTimeWorkRequest.Builder(UploadUserExamWorker::class.java)
                .setInputData(data)
                .addTag("User[$userId]")
                .addTag("ExamModule")
                .setBackoffCriteria( // 上传失败时重试
                    BackoffPolicy.LINEAR,
                    10000L,
                    TimeUnit.MILLISECONDS
                )
                .build()

            // 任务名按用户和考试唯一，新任务替换旧任务
            WorkManager.getInstance(appContext).enqueueUniqueWork(
                    "UserExam[$userId:$examId]",
                    ExistingWorkPolicy.REPLACE,
                    uploadRequest
                )
        }
    }
}
