/*
 * Background WorkManager job that uploads one user's wrong-question record for one lesson.
 * enqueueUnique packs the user and lesson ids into input data and enqueues a one-time request
 * named per user and lesson. doWork reads those ids back and refuses to run for a logged-out or
 * switched user or a missing lesson, then calls the repository. A false result ends the work for
 * good, while an exception asks WorkManager to retry later.
 */
package com.brilavio.carjiji.exam.common.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.brilavio.carjiji.common.app.Sp
import com.brilavio.carjiji.common.model.User
import com.brilavio.carjiji.exam.common.repository.UserWrongQuestionRepository
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * 上传用户的错题本相关信息
 */
class UploadUserWrongQuestionWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    private val userWrongQuestionRepository: UserWrongQuestionRepository = UserWrongQuestionRepository()

    override suspend fun doWork(): Result {
        val userId = inputData.getInt(KEY_USER_ID, 0)
        // -1 marks a missing lesson id and is rejected below.
        val lessonId = inputData.getInt(KEY_LESSON_ID, -1)
        /**
         * 确保在数据同步前用户没有被切换，应该不会出现，以防万一
         * 当用户退出登录后，不可执行本 work
         */
        if (userId == User.NOT_LOGIN_ID || userId != Sp.userId) {
            return Result.failure()
        }
        if (lessonId == -1) {
            return Result.failure()
        }
        return try {
            // This is a suspend call, so it runs inside the worker's coroutine.
            val success = userWrongQuestionRepository.uploadUserWrongQuestions(userId, lessonId)
            if (success) {
                Timber.d("上传用户[$userId]错题本信息成功")
                Result.success()
            } else {
                Timber.e("上传用户[$userId]错题本信息失败，不重试")
                Result.failure()
            }
        } catch (e: Exception) {
            Timber.e(e, "上传用户[$userId]错题本信息失败，稍后重试")
            // With LINEAR backoff and MIN_BACKOFF_MILLIS (10 seconds), retries wait about 10s,
            // 20s, 30s and so on.
            Result.retry()
        }
    }

    companion object {
        private const val KEY_USER_ID = "userId"
        private const val KEY_LESSON_ID = "lessonId"

        fun enqueueUnique(appContext: Context, userId: Int, lessonId: Int) {
            // Logged-out users enqueue nothing, matching the check in doWork.
            if (userId == User.NOT_LOGIN_ID) return
            val inputData = workDataOf(
                KEY_USER_ID to userId,
                KEY_LESSON_ID to lessonId
            )
            val uploadUserWrongQuestionWorkRequest: OneTimeWorkRequest = OneTimeWorkRequestBuilder<UploadUserWrongQuestionWorker>()
                .setInputData(inputData)
                .addTag("User[$userId]")
                .addTag("ExamModule")
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    WorkRequest.MIN_BACKOFF_MILLIS,
                    TimeUnit.MILLISECONDS)
                .build()

            // REPLACE cancels any pending request with the same name, so repeated calls for user
            // 5, lesson 3 ("UserWrongQuestions[5:3]") keep only the newest.
            WorkManager
                .getInstance(appContext)
                .enqueueUniqueWork(
                    "UserWrongQuestions[$userId:$lessonId]",
                    ExistingWorkPolicy.REPLACE,
                    uploadUserWrongQuestionWorkRequest)
        }
    }
}
