/*
 * Keeps the local exam database in step with the server through a chain that starts on creation
 * and runs in the view model scope. syncLicenses refreshes licence types and licences, and its
 * completion triggers switchLicense. switchLicense settles sp.selectedLicenseId, with -1 meaning
 * none, and then calls syncPublic. Each successful emission from the public sync calls
 * syncPrivate, which merges the logged-in user's records for that licence. Each stage re-reads
 * sp.selectedLicenseId rather than receiving it, so the stored selection is the state shared down
 * the chain.
 */
package com.brilavio.carjiji.common.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.brilavio.carjiji.common.db.AppDatabase
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch
import timber.log.Timber

class MainViewModel(app: Application) : AppConfigViewModel(app) {

    private val licenseTypeDao = AppDatabase.instance.licenseTypeDao()
    private val licenseDao = AppDatabase.instance.licenseDao()
    internal val lessonDao = AppDatabase.instance.lessonDao()
    internal val bookletDao = AppDatabase.instance.bookletDao()
    internal val examDao = AppDatabase.instance.examDao()
    internal val questionDao = AppDatabase.instance.questionDao()
    internal val lessonQuestionUpdatedDao = AppDatabase.instance.lessonQuestionUpdatedDao()
    private val userBookletDao = AppDatabase.instance.userBookletDao()
    private val userExamDao = AppDatabase.instance.userExamDao()
    private val userTranscriptDao = AppDatabase.instance.userTranscriptDao()
    private val userFavorDao = AppDatabase.instance.userFavorDao()
    private val userWrongQuestionDao = AppDatabase.instance.userWrongQuestionDao()

    /**
     * Both calls only start asynchronous work, so getConfig does not wait for the licence chain to
     * finish.
     */
    init {
        syncLicenses()
        // 更新服务器配置
        getConfig()
    }

    /**
     * 0.切换到本地车型
     */
    private fun switchLicense() {
        viewModelScope.launch(Dispatchers.IO) {
            val licenses = licenseDao.getAll()
            // With no local licences the chain stops here, and neither public nor private sync
            // runs.
            if (licenses.isEmpty()) {
                // 没有车型，重置已选择车型
                sp.selectedLicenseId = -1
                return@launch
            }
            var selectedLicenseId = sp.selectedLicenseId
            // A stale id, such as 7 when only licences 1 and 2 exist, is replaced by the first
            // licence in the list.
            if (selectedLicenseId == -1 || licenses.none { it.id == selectedLicenseId }) {
                // 没有已选车型或者为非有效车型，则默认首个
                selectedLicenseId = licenses.first().id
                sp.selectedLicenseId = selectedLicenseId
            }
            // 切换完成，继续下一步
            syncPublic()
        }
    }

    /**
     * 1.1.从服务器同步全部车型
     */
    private fun syncLicenses() {
        repository.requests {
            // 同步车型类别
            val licenseTypes = http { licenseTypes() } ?: return@requests
            licenseTypeDao.deleteAndInsertAll(licenseTypes)
            // 同步车型
            val licenses = http { licenses() } ?: return@requests
            licenseDao.deleteAndInsertAll(licenses)
        }
            .onEach(::logLicenseSyncSuccess)
            .retry(3, ::delayLicenseSyncRetry)
            .catch { logLicenseSyncFailure(it) }
            .onCompletion { switchLicense() }
            .launchIn(viewModelScope)
    }

    /**
     * 2.同步公共数据
     */
    private fun syncPublic() {
        // The id is captured once, so the success callback reports the licence that was synced
        // even if the selection changes meanwhile.
        val selectedLicenseId = sp.selectedLicenseId
        if (selectedLicenseId == -1) return // 无车型时，直接退出

        repository.requests { PublicSync(selectedLicenseId, this@MainViewModel)(this) }
            .onEach {
                Timber.d("公共数据同步成功")
                postSwitchLicense(selectedLicenseId)
                syncPrivate()
            }
            .retry(3) { PublicSyncRetryDelay()(it) }
            .catch { syncPublicError(it) } // 同步公共失败，直接退出
            .onCompletion { Timber.d("车型 $selectedLicenseId 公共数据同步结束") }
            .launchIn(viewModelScope)
    }

    /**
     * 3.同步私有数据
     */
    fun syncPrivate() {
        if (!sp.isLogin) return // 未登录时不需要同步私有数据
        val selectedLicenseId = sp.selectedLicenseId
        if (selectedLicenseId == -1) return // 无车型时，直接退出
        repository.requests {
            // 同步用户专项
            val userBooklets = http { userBooklets(selectedLicenseId) }
            userBooklets?.forEach {
                // Insert when absent, and overwrite only when the server time is strictly newer.
                // For example, server 200 over local 150 updates, while 150 against 150 keeps the
                // local row.
                val compare = userBookletDao.getById(it.userId, it.bookletId)
                if (compare == null) {
                    userBookletDao.insert(it)
                } else {
                    // 服务端更新时间>本地更新时间时，本地更新
                    if (it.updateTime > compare.updateTime) {
                        userBookletDao.update(it)
                    }
                }
            }
            // 同步用户模拟
            val userExams = http { userExams(selectedLicenseId) }
            userExams?.forEach {
                val compare = userExamDao.getById(it.userId, it.examId)
                if (compare == null) {
                    userExamDao.insert(it)
                } else {
                    // 服务端更新时间>本地更新时间时，本地更新
                    if (it.updatedAt > compare.updatedAt) {
                        userExamDao.update(it)
                    }
                }
            }
            // 获取该车型下类型为 1、4 的章节
            val lessons = lessonDao.getAllByLicenseId(selectedLicenseId, listOf(1, 4))
            lessons.forEach { lesson ->
                // 同步用户抄本，逐页拉取
                var hasMore = true
                var page = 1
                // With lastPage 3 this fetches pages 1, 2 and 3. A null page ends paging for this
                // lesson only, and favourites and wrong questions still sync.
                while (hasMore) {
                    val userTranscripts = http { lessonTranscripts(lesson, page) } ?: break
                    userTranscripts.items.forEach {
                        val transcriptId = it.transcriptId!!
                        // Transcripts already stored locally are never updated from the server,
                        // only missing ones are added.
                        if (userTranscriptDao.getUserTranscript(transcriptId) == null) {
                            // 本地不存在时，生成本地 uid 后插入
                            userTranscriptDao.insert(it.copy(uuid = UUID.randomUUID().toString()))
                        }
                    }
                    if (page >= userTranscripts.lastPage) hasMore = false else page++ // 最后一页退出
                }
                // 同步收藏
                val userFavorites = http { lessonFavorites(lesson) }
                // Favourites are replaced wholesale for this user and lesson, while a null
                // response leaves the local set untouched.
                userFavorites?.let { userFavorDao.deleteAndInsertAll(sp.userId, lesson.id, it) }
                // 同步错题
                val userWrongQuestions = http { lessonWrongQuestions(lesson) }
                userWrongQuestions?.forEach {
                    val compare = userWrongQuestionDao.getById(
                        it.userId, it.lessonId, it.questionId
                    )
                    if (compare == null) {
                        userWrongQuestionDao.insert(it)
                    } else {
                        // 服务端更新时间>本地更新时间时，本地更新
                        if (it.updatedAt > compare.updatedAt) {
                            userWrongQuestionDao.update(it)
                        }
                    }
                }
            }
        }
            .onEach { PrivateSyncSucceeded()(it) }
            .retry(3) { PrivateSyncRetryDelay()(it) }
            .catch { PrivateSyncFailureLogger()(this, it) }
            .launchIn(viewModelScope)
    }

}
