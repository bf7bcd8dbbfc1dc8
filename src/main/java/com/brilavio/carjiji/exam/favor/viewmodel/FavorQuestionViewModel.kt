/*
 * Drives practice over a user's favorite questions in one lesson: it loads them, grades answers
 * into right and wrong sets, and removes the current question from favorites. Loading and clearing
 * both replace the question list and then emit a zeroed status triple, which resets the counters.
 * Each answer emits a triple of whether it was correct, the right count and the wrong count.
 * saveLastStatus queues the upload worker only when hasChange is set.
 */
package com.brilavio.carjiji.exam.favor.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.toast
import com.brilavio.carjiji.common.model.QuestionWrap
import com.brilavio.carjiji.exam.common.worker.UploadUserWrongQuestionWorker
import com.brilavio.carjiji.exam.question.viewmodel.AnswerQuestionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class FavorQuestionViewModel(app: Application) : AnswerQuestionViewModel(app) {
    /**
     * Hold question ids as strings; an id sits in at most one set, since each answer adds it to
     * one set and removes it from the other.
     */
    internal val wrongQuestions = mutableSetOf<String>()
    internal val rightQuestions = mutableSetOf<String>()
    /**
     * Keeps the latest answer per question id, so answering again overwrites it.
     */
    internal val answers = mutableMapOf<String, String>()

    /**
     * Default settings keep no replay, so an emission made while nothing collects is lost.
     */
    private val _noDataEvent = MutableSharedFlow<Unit>()
    val noDataEvent: SharedFlow<Unit> = _noDataEvent.asSharedFlow()

    override fun getQuestions(id: Int) {
        viewModelScope.launch {
            _questions.value = withContext(Dispatchers.IO) {
                // The lesson id is set inside the coroutine, not when getQuestions returns.
                currentLessonId = id
                getFavorQuestionsByLessonUseCase(sp.userId, currentLessonId).map {
                    QuestionWrap(it, favor = true)
                }.also {
                    // -1 marks an empty list; delete checks for it before indexing.
                    currentIndex = if (it.isEmpty()) -1 else 0
                }
            }
            _answerStatus.emit(Triple(false, 0, 0))
        }
    }

    override fun answer(questionWrap: QuestionWrap) {
        super.answer(questionWrap)
        viewModelScope.launch {
            val status = withContext(Dispatchers.IO) {
                val isCorrect = questionWrap.answerCorrect
                val questionId = questionWrap.question.id.toString()
                // Example: answer question 7 right and 9 wrong, then 9 right; the sets end as {7,
                // 9} and {}, giving (true, 2, 0).
                if (isCorrect) {
                    questionWrap.status = QuestionWrap.Status.RIGHT
                    rightQuestions.add(questionId)
                    wrongQuestions.remove(questionId)
                } else {
                    questionWrap.status = QuestionWrap.Status.WRONG
                    wrongQuestions.add(questionId)
                    rightQuestions.remove(questionId)
                }
                answers[questionId] = questionWrap.userAnswer
                Triple(isCorrect, rightQuestions.size, wrongQuestions.size)
            }
            _answerStatus.emit(status)
        }
        // Called without waiting for the launched coroutine, so the sets may not yet reflect this
        // answer.
        handleWrongQuestion(questionWrap)
    }

    override fun saveLastStatus() {
        if (!hasChange) return
        viewModelScope.launch {
            UploadUserWrongQuestionWorker.enqueueUnique(
                app.applicationContext,
                sp.userId,
                currentLessonId
            )
        }
    }

    override fun clearRecord() {
        viewModelScope.launch {
            _questions.value = withContext(Dispatchers.IO) {
                wrongQuestions.clear()
                rightQuestions.clear()
                answers.clear()
                // The new wraps keep only the question, favor flag and recite mode, which drops
                // each status and user answer.
                _questions.value.map {
                    QuestionWrap(it.question, favor = it.favor, isReciteMode = it.isReciteMode)
                }
            }
            _answerStatus.emit(Triple(false, 0, 0))
        }
    }

    fun delete() {
        if (_questions.value.isNotEmpty() && currentIndex != -1) {
            val wrap = _questions.value[currentIndex]
            // Nothing changes locally until the server removal succeeds.
            repository.request {
                removeUserFavorQuestion(currentLessonId, wrap.question.id)
            }.onEach {
                currentIndex -= 1
                // Drop the removed question and reset the position to the first remaining one
                _questions.update { questions ->
                    questions.filter { it.question.id != wrap.question.id }.also {
                        currentIndex = if (it.isEmpty()) -1 else 0
                    }
                }
                // The local favor record is removed only after the list has been filtered.
                userFavorRepository.removeFavor(sp.userId, currentLessonId, wrap.question.id)
                if (_questions.value.isEmpty()) {
                    // Fires once the last favorite is gone.
                    _noDataEvent.emit(Unit)
                }
            }.catch {
                // On failure the list and index stay unchanged; the error is logged and shown to
                // the user.
                Timber.e(it)
                app.toast(it.message)
            }.launchIn(viewModelScope)
        }
    }
}
