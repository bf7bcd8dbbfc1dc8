/*
 * Backs a screen that summarizes one lesson's wrong answers for the current user. Wrong and total
 * question counts are loaded on the IO dispatcher into a state flow that the UI observes. Clearing
 * deletes the lesson's wrong records, reloads the counts and schedules an upload. A separate call
 * sends a removal-times setting to the server. currentLessonId must be set before any call.
 */
package com.brilavio.carjiji.exam.wrong.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.toast
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.viewmodel.PaidBookletViewModel
import com.brilavio.carjiji.exam.common.repository.LessonRepository
import com.brilavio.carjiji.exam.common.repository.QuestionRepository
import com.brilavio.carjiji.exam.common.repository.UserWrongQuestionRepository
import com.brilavio.carjiji.exam.common.usecase.GetQuestionsByLessonUseCase
import com.brilavio.carjiji.exam.common.usecase.GetWrongQuestionsByLessonUseCase
import com.brilavio.carjiji.exam.common.worker.UploadUserWrongQuestionWorker
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class WrongQuestionOverviewViewModel(app: Application) : PaidBookletViewModel(app) {
    private val lessonRepository = LessonRepository()
    private val questionRepository = QuestionRepository()
    private val userWrongQuestionRepository = UserWrongQuestionRepository()

    private var job: Job? = null
    private val getQuestionsByLessonUseCase =
        GetQuestionsByLessonUseCase(lessonRepository, questionRepository)
    private val getWrongQuestionsByLessonUseCase =
        GetWrongQuestionsByLessonUseCase(userWrongQuestionRepository, getQuestionsByLessonUseCase)

    private val _uiState = MutableStateFlow(WrongQuestionOverviewUiState())
    val uiState: StateFlow<WrongQuestionOverviewUiState> = _uiState.asStateFlow()
    /**
     * Reading this before it is assigned throws IllegalStateException.
     */
    var currentLessonId by Delegates.notNull<Int>()

    fun getData() {
        viewModelScope.launch {
            // Replaces the whole state, so any other fields return to their defaults; for example,
            // 3 wrong out of 120 gives wrongCount 3 and allCount 120.
            _uiState.value = withContext(Dispatchers.IO) {
                val wrongCount = getWrongQuestionsByLessonUseCase(
                    sp.userId,
                    currentLessonId
                ).size
                val questionCount = lessonRepository.getById(currentLessonId).count
                WrongQuestionOverviewUiState(wrongCount = wrongCount, allCount = questionCount)
            }
        }
    }

    fun clearAll() {
        // Uses the last loaded count, so with nothing recorded it reports success without touching
        // storage.
        if (uiState.value.wrongCount == 0) {
            app.toast(R.string.wrong_question_overview_clear_succeed)
            return
        }
        viewModelScope.launch {
            showLoading()
            withContext(Dispatchers.IO) {
                userWrongQuestionRepository.deleteAllById(sp.userId, currentLessonId)
            }
            // getData launches its own coroutine, so the refreshed counts may arrive after the
            // toast.
            getData()
            // Enqueued only after the local delete has finished, with the same user and lesson.
            UploadUserWrongQuestionWorker.enqueueUnique(app.applicationContext, sp.userId, currentLessonId)
            dismissLoading()
            app.toast(R.string.wrong_question_overview_clear_succeed)
        }
    }

    fun modifyRemoveTimes(times: Int) {
        // Cancels any request still in flight so the latest value wins.
        job?.cancel()
        job = repository.request {
            modifyUserInfo(wrongTopicSetting = times)
        }.onEach { user ->
            if (user != null) sp.user = user
        }.catch {
            // request errors are ignored
        }.onCompletion {
            // onCompletion runs on success, on a caught error and on cancellation, so the local
            // threshold is saved even if the server update fails.
            sp.rightThreshold = times
        }.launchIn(viewModelScope)
    }
}
