/*
 * Builds and drives the state of a data-sync screen. getSyncInfo reads the selected license, its
 * lessons of types 1 and 4, and each lesson's user counts on the IO dispatcher, then publishes the
 * finished state in one assignment. sync animates progress from 0 to 100 and then stores the
 * finish time in sp and in the state. Both methods write to the same StateFlow. sync changes only
 * syncStatus, so counts loaded earlier stay in place.
 */
package com.brilavio.carjiji.exam.common.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.brilavio.carjiji.common.db.AppDatabase
import com.brilavio.carjiji.common.db.LessonDao
import com.brilavio.carjiji.common.db.LicenseDao
import com.brilavio.carjiji.common.db.UserBookletDao
import com.brilavio.carjiji.common.db.UserFavorDao
import com.brilavio.carjiji.common.db.UserTranscriptDao
import com.brilavio.carjiji.common.db.UserWrongQuestionDao
import com.brilavio.carjiji.common.viewmodel.base.BaseRefreshViewModel
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SyncDataViewModel(app: Application) : BaseRefreshViewModel(app) {
    private val licenseDao: LicenseDao = AppDatabase.getInstance().licenseDao()
    private val lessonDao: LessonDao = AppDatabase.getInstance().lessonDao()
    private val userFavorDao: UserFavorDao = AppDatabase.getInstance().userFavorDao()
    private val userWrongQuestionDao: UserWrongQuestionDao = AppDatabase.getInstance().userWrongQuestionDao()
    private val userBookletDao: UserBookletDao = AppDatabase.getInstance().userBookletDao()
    private val userTranscriptDao: UserTranscriptDao = AppDatabase.getInstance().userTranscriptDao()

    private val _uiState = MutableStateFlow(SyncDataUiState())
    val uiState = _uiState.asStateFlow()

    fun getSyncInfo() {
        viewModelScope.launch {
            // The state is built in a local variable and assigned once, so collectors never see a
            // half-filled state.
            _uiState.value = withContext(Dispatchers.IO) {
                val license = licenseDao.getById(sp.selectedLicenseId)
                val lessons = lessonDao.getAllByLicenseId(license.id, listOf(1, 4))
                var uiState = SyncDataUiState(
                    syncStatus = SyncStatus.NotStarted(sp.lastSyncTime),
                    licenseName = license.name
                )
                lessons.forEach { lesson ->
                    val favorCount = userFavorDao.getFavorCount(sp.userId, lesson.id)
                    val wrongCount = userWrongQuestionDao.getWrongCount(sp.userId, lesson.id)
                    val booklets = userBookletDao.getAllByLessonId(sp.userId, lesson.id)
                    // The completed count is the total of questions answered across all of the
                    // lesson's booklets, right plus wrong; for example, booklets with 3+2 and 4+1
                    // give 10.
                    val doneCount = booklets.sumOf { it.wrongQuestions.size + it.rightQuestions.size }
                    val transcriptCount = userTranscriptDao.getTranscriptCount(sp.userId, lesson.id)
                    // Lesson types other than 1 and 4 leave the state unchanged, and if two
                    // lessons share a type, the later lesson's counts replace the earlier ones.
                    uiState = when (lesson.type) {
                        1 -> uiState.copy(
                            lesson1FavorCount = favorCount,
                            lesson1WrongCount = wrongCount,
                            lesson1CompleteCount = doneCount,
                            lesson1TranscriptCount = transcriptCount
                        )
                        4 -> uiState.copy(
                            lesson4FavorCount = favorCount,
                            lesson4WrongCount = wrongCount,
                            lesson4CompleteCount = doneCount,
                            lesson4TranscriptCount = transcriptCount
                        )
                        else -> uiState
                    }
                }
                uiState
            }
        }
    }

    fun sync() {
        viewModelScope.launch(Dispatchers.IO) {
            // Progress runs from 0 to 100, one step every 20 ms
            for (i in 0..100) {
                // update copies the current state, so the counts from getSyncInfo survive while
                // only the progress changes.
                _uiState.update {
                    it.copy(syncStatus = SyncStatus.InSync(i))
                }
                // 101 steps of 20 ms each make the progress run last about two seconds.
                delay(20)
            }
            _uiState.update {
                // The timestamp is saved to sp before it is shown, so a later getSyncInfo reports
                // it as the last sync time in NotStarted.
                val s = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    .format(LocalDateTime.now())
                sp.lastSyncTime = s
                it.copy(syncStatus = SyncStatus.Finish(s))
            }
        }
    }
}
