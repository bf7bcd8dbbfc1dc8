/*
 * Shared base for question-answering screens: it keeps the current lesson's questions in a state
 * flow and reports answer and favorite events through shared flows. Subclasses load questions for
 * a lesson and save progress. getFavors then marks the loaded questions the user has favored, so
 * it must run after _questions is filled and currentLessonId is set. favor sends an add or remove
 * request and, only when that succeeds, updates the item, emits an event and mirrors the change in
 * the local favorite repository. handleWrongQuestion stores incorrect answers in the local
 * wrong-question repository.
 */
package com.brilavio.carjiji.exam.question.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.toast
import com.brilavio.carjiji.common.db.UserWrongQuestion
import com.brilavio.carjiji.common.model.QuestionWrap
import com.brilavio.carjiji.common.model.req.ReqAddFavor
import com.brilavio.carjiji.common.viewmodel.base.BaseViewModel
import com.brilavio.carjiji.exam.common.repository.LessonRepository
import com.brilavio.carjiji.exam.common.repository.QuestionRepository
import com.brilavio.carjiji.exam.common.repository.UserFavorQuestionRepository
import com.brilavio.carjiji.exam.common.repository.UserWrongQuestionRepository
import com.brilavio.carjiji.exam.common.usecase.GetFavorQuestionsByLessonUseCase
import com.brilavio.carjiji.exam.common.usecase.GetQuestionsByLessonUseCase
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

abstract class AnswerQuestionViewModel(app: Application) : BaseViewModel(app) {

    protected val lessonRepository = LessonRepository()
    val questionRepository = QuestionRepository()
    protected val userFavorRepository = UserFavorQuestionRepository()
    val userWrongQuestionRepository = UserWrongQuestionRepository()

    protected val getQuestionsByLessonUseCase = GetQuestionsByLessonUseCase(lessonRepository, questionRepository)
    val getFavorQuestionsByLessonUseCase = GetFavorQuestionsByLessonUseCase(userFavorRepository, getQuestionsByLessonUseCase)

    /**
     * getFavors and toggleReciteMode replace this list with new copies so collectors see a new
     * value. favor changes an item's flag in place, so that change is reported through favorStatus
     * instead.
     */
    val _questions: MutableStateFlow<List<QuestionWrap>> = MutableStateFlow(emptyList())
    val questions: StateFlow<List<QuestionWrap>> = _questions.asStateFlow()

    /**
     * Has no replay, so a value emitted while nothing is collecting is dropped.
     */
    val _answerStatus = MutableSharedFlow<Triple<Boolean, Int, Int>>()
    val answerStatus = _answerStatus.asSharedFlow()

    /**
     * Carries the list position and the new favor state, and is emitted only after the request
     * succeeds.
     */
    private val _favorStatus = MutableSharedFlow<Pair<Int, Boolean>>()
    val favorStatus = _favorStatus.asSharedFlow()

    abstract fun getQuestions(lessonId: Int)
    abstract fun saveLastStatus()
    /**
     * Uses a linear lookup for each question. For example, with favorite ids [3, 7] and questions
     * 1, 3 and 5, only question 3 is copied with favor = true. The list is read inside the IO
     * block, so a list replaced meanwhile is overwritten.
     */
    protected suspend fun getFavors() {
        _questions.value = withContext(Dispatchers.IO) {
            val favorQuestionIds = getFavorQuestionsByLessonUseCase(sp.userId, currentLessonId).map {
                it.id
            }
            _questions.value.map {
                if (favorQuestionIds.contains(it.question.id)) {
                    it.copy(favor = true)
                } else {
                    it
                }
            }
        }
    }

    /**
     * -1 means no lesson has been chosen yet. getFavors, favor and handleWrongQuestion all use
     * this value as the lesson key.
     */
    var currentLessonId = -1
    var currentIndex = -1

    /**
     * Only answer sets this, so an override of answer that skips super leaves it false.
     */
    var hasChange = false

    abstract fun clearRecord()

    open fun answer(questionWrap: QuestionWrap) {
        hasChange = true
    }

    /**
     * 收藏或取消收藏
     */
    fun favor(position: Int) {
        // An empty list returns quietly, but a position outside a non-empty list still throws from
        // the index lookup.
        if (_questions.value.isEmpty()) return
        val questionWrap = _questions.value[position]
        val favor = !questionWrap.favor
        // favor is the target state: true sends an add request, false sends a remove request.
        if (favor) {
            repository.request(
                block = {
                    addUserFavorQuestion(ReqAddFavor(currentLessonId, questionWrap.question.id))
                }
            )
                .onEach {
                    // The flag changes only after the request emits. A failed request leaves the
                    // item as it was and only logs and shows a toast.
                    questionWrap.favor = favor
                    _favorStatus.emit(position to favor)
                    // The add response may be null. In that case the flag and event still change,
                    // but no local record is added.
                    if (it != null) {
                        userFavorRepository.addFavor(it)
                    }
                }
                .catch {
                    Timber.e(it)
                    toast(app, it.message)
                }
                .launchIn(viewModelScope)

        } else {
            repository.request(
                block = {
                    removeUserFavorQuestion(currentLessonId, questionWrap.question.id)
                }
            )
                .onEach {
                    questionWrap.favor = favor
                    _favorStatus.emit(position to favor)
                    // The local record is removed by user, lesson and question id.
                    userFavorRepository.removeFavor(
                        sp.userId,
                        currentLessonId,
                        questionWrap.question.id
                    )
                }
                .catch {
                    Timber.e(it)
                    toast(app, it.message)
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Copies every item with the same recite flag on the Default dispatcher, so the mode applies
     * to the whole list.
     */
    fun toggleReciteMode(recite: Boolean) {
        viewModelScope.launch {
            _questions.value = withContext(Dispatchers.Default) {
                _questions.value.map {
                    it.copy(isReciteMode = recite)
                }
            }
        }
    }

    /**
     * Throws if index is out of range, for example before any questions are loaded.
     */
    fun getQuestion(index: Int): QuestionWrap =
        _questions.value[index]

    protected fun handleWrongQuestion(questionWrap: QuestionWrap) {
        viewModelScope.launch {
            // Only incorrect answers are stored. Both timestamp fields get the current local time
            // in the same pattern.
            if (!questionWrap.answerCorrect) {
                userWrongQuestionRepository.addUserWrongQuestion(
                    UserWrongQuestion(
                        sp.userId,
                        currentLessonId,
                        questionWrap.question.id,
                        0,
                        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(LocalDateTime.now()),
                        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(LocalDateTime.now()),
                        false
                    )
                )
            }
        }
    }
}
