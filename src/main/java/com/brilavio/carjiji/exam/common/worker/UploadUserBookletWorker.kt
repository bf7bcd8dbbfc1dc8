/*
 * Uploads one user's progress on one booklet to the server as WorkManager background work.
 * enqueueUnique skips User.NOT_LOGIN_ID, stores userId and bookletId in the input Data and queues
 * a uniquely named one-time request. WorkManager later runs doWork, which checks the ids again and
 * calls PracticeRepository.uploadUserBooklet. A false result ends the work, while a thrown
 * exception requests a retry under the backoff set at enqueue time.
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
import com.brilavio.carjiji.exam.practice.repository.PracticeRepository
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * 向服务器上传用户专题更新情况的后台任务
 *
 */
class UploadUserBookletWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {

    private val practiceRepository = PracticeRepository()

    override suspend fun doWork(): Result {
        val userId = inputData.getInt(KEY_USER_ID, 0)
        // -1 marks a missing bookletId; a missing userId reads as 0.
        val bookletId = inputData.getInt(KEY_BOOKLET_ID, -1)
        // Sp.userId is read when the work runs, so a job queued before the stored user changed
        // fails permanently instead of uploading under another account.
        if (
            userId == User.NOT_LOGIN_ID || userId != Sp.userId || // 不能上传无用户ID或非当前用户的数据
            bookletId == -1 // 避免无专题ID时上传无用数据
        ) return Result.failure()

        return try {
            val isSuccess = practiceRepository.uploadUserBooklet(userId, bookletId)
            if (isSuccess) {
                Timber.d("上传用户[${userId}]专题信息成功")
                Result.success()
            } else {
                Timber.e("上传用户[${userId}]专题信息失败，不重试")
                Result.failure()
            }
        } catch (e: Exception) {
            Timber.e(e, "上传用户[${userId}]专题信息失败，稍后重试")
            // With LINEAR backoff of 10000 ms, retries wait about 10 s, then 20 s, then 30 s,
            // growing by 10 s per failed attempt.
            Result.retry()
        }
    }

    companion object {
        private const val KEY_USER_ID = "userId"
        private const val KEY_BOOKLET_ID = "bookletId"

        /**
         * 尝试上传，上传规则如下：
         * 1. 同一用户同一专题有新提交时替换尚未完成的旧任务，
         * 2. 匿名用户（即userId=0）的数据不上传，
         * 3. 上传出错时按线性退避重试，初始间隔10秒。
         *
         * @param appContext 应用Context
         * @param userId 需要上传的用户ID
         * @param bookletId 需要上传的已做的专题ID
         */
        fun enqueueUnique(appContext: Context, userId: Int, bookletId: Int) {
            if (userId == User.NOT_LOGIN_ID) return // 匿名用户的数据不上传
            val data = workDataOf(
                KEY_USER_ID to userId,
                KEY_BOOKLET_ID to bookletId
            )

            // REPLACE below cancels an unfinished job with the same name, so two quick calls for
            // user 7, booklet 3 both map to UserBooklet[7:3] and only the newer request is kept.
            val uploadRequest = OneTimeWorkRequest.Builder(UploadUserBookletWorker::class.java)
                .setInputData(data)
                .addTag("User[$userId]")
                .addTag("ExamModule")
                .setBackoffCriteria( // 上传失败时重试
                    BackoffPolicy.LINEAR,
                    10000L,
                    TimeUnit.MILLISECONDS
                )
                .build()

            // 任务名按用户和专题唯一，新任务替换旧任务
            WorkManager.getInstance(appContext).enqueueUniqueWork(
                "UserBooklet[$userId:$bookletId]",
                ExistingWorkPolicy.REPLACE,
                uploadRequest
            )
        }
    }
}
