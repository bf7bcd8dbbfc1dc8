/*
 * Runs a practice session over the questions a user has previously got wrong in one lesson,
 * building on the shared answering view model. getQuestions loads that list, and answer tracks the
 * session's right and wrong sets and emits a status triple of (last answer correct, right count,
 * wrong count). answer also stores each question's run of consecutive right answers and drops the
 * question once the run reaches Sp.rightThreshold; delete drops the current question directly.
 * Both removal paths emit noDataEvent when the list becomes empty, and saveLastStatus queues an
 * upload for the lesson.
 */
package com.brilavio.carjiji.exam.wrong.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.brilavio.carjiji.common.app.Sp
import com.brilavio.carjiji.common.model.QuestionWrap
import com.brilavio.carjiji.exam.common.usecase.GetWrongQuestionsByLessonUseCase
import com.brilavio.carjiji.exam.common.worker.UploadUserWrongQuestionWorker
import com.brilavio.carjiji.exam.question.viewmodel.AnswerQuestionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class WrongQuestionViewModel(app: Application) :
    AnswerQuestionViewModel(app) {
    private val getWrongQuestionsByLessonUseCase =
        GetWrongQuestionsByLessonUseCase(userWrongQuestionRepository, getQuestionsByLessonUseCase)
    /**
     * Question ids as strings. Each answer adds the id to one set and removes it from the other,
     * so an id is in at most one of them.
     */
    private val wrongQuestions = mutableSetOf<String>()
    private val rightQuestions = mutableSetOf<String>()
    private val answers = mutableMapOf<String, String>()
    /**
     * Has no replay, so an event emitted while nothing is collecting is lost.
     */
    private val _noDataEvent = MutableSharedFlow<Unit>()
    val noDataEvent: SharedFlow<Unit> = _noDataEvent.asSharedFlow()

    /**
     * currentLessonId is set before loading, so later answers and removals use this lesson. The
     * index starts at 0, or -1 when the list is empty.
     */
    override fun getQuestions(id: Int) {
        viewModelScope.launch {
            _questions.value = withContext(Dispatchers.IO) {
                currentLessonId = id
                getWrongQuestionsByLessonUseCase(sp.userId, currentLessonId).map { QuestionWrap(it) }
                    .apply {
                        currentIndex = if (isEmpty()) -1 else 0
                    }
            }
            _answerStatus.emit(Triple(false, 0, 0))
            getFavors()
        }
    }

    override fun answer(questionWrap: QuestionWrap) {
        super.answer(questionWrap)
        viewModelScope.launch(Dispatchers.IO) {
            val correct = questionWrap.answerCorrect
            val questionId = questionWrap.question.id.toString()
            // Only answers to questions that still have a stored wrong record for this user and
            // lesson are processed; without a record, no sets, status or answers change.
            userWrongQuestionRepository.getUserWrongQuestion(sp.userId, currentLessonId, questionWrap.question.id)
                ?.also { userWrongQuestion ->
                    if (!correct) {
                        questionWrap.status = QuestionWrap.Status.WRONG
                        wrongQuestions += questionId
                        rightQuestions -= questionId
                        withContext(Dispatchers.Main) {
                            _answerStatus.emit(Triple(correct, rightQuestions.size, wrongQuestions.size))
                        }
                        // A wrong answer resets the stored streak to zero.
                        userWrongQuestionRepository.updateUserWrongQuestion(
                            userWrongQuestion.copy(
                                rightCount = 0
                            )
                        )
                    } else {
                        // A threshold of zero or below turns removal off. With a threshold of 3, a
                        // stored count of 1 gives 1+1 < 3, so the count becomes 2; the next right
                        // answer gives 2+1 = 3, which is not below 3, so the question is removed.
                        if (Sp.rightThreshold <= 0 || userWrongQuestion.rightCount + 1 < Sp.rightThreshold) {
                            questionWrap.status = QuestionWrap.Status.RIGHT
                            rightQuestions += questionId
                            wrongQuestions -= questionId
                            withContext(Dispatchers.Main) {
                                _answerStatus.emit(Triple(correct, rightQuestions.size, wrongQuestions.size))
                            }
                            userWrongQuestionRepository.updateUserWrongQuestion(
                                userWrongQuestion.copy(
                                    rightCount = userWrongQuestion.rightCount + 1
                                )
                            )
                        } else {
                            // Enough right answers in a row: drop the question from the wrong list
                            userWrongQuestionRepository.removeUserWrongQuestion(
                                sp.userId,
                                currentLessonId,
                                questionWrap.question.id
                            )
                            // Overwritten inside the update below, so after a removal the session
                            // returns to the first remaining question, or to -1 if none remain.
                            currentIndex -= 1
                            _questions.update { data ->
                                data.filterNot { it.question.id == questionWrap.question.id }
                                    .also {
                                        currentIndex = if (it.isEmpty()) -1 else 0
                                    }
                            }
                            // Tells the screen that no wrong questions are left.
                            if (_questions.value.isEmpty()) _noDataEvent.emit(Unit)
                        }
                    }
                    // Only reached when a wrong record exists, so answers to untracked questions
                    // are not kept.
                    answers[questionId] = questionWrap.userAnswer
                }
        }
    }

    override fun saveLastStatus() {
        // Nothing is uploaded when the session made no change.
        if (!hasChange)
            return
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
            // The sets and map are cleared, and each question is rebuilt keeping only its
            // question, recite mode and favor flag, so previous answers and statuses are dropped.
            _questions.value = withContext(Dispatchers.IO) {
                wrongQuestions.clear()
                rightQuestions.clear()
                answers.clear()
                _questions.value.map {
                    QuestionWrap(it.question, isReciteMode = it.isReciteMode, favor = it.favor)
                }
            }
            // The status is reset to zero right and zero wrong answers to match the cleared sets.
            _answerStatus.emit(Triple(false, 0, 0))
        }
    }

    fun delete() {
        // Returns when there is no current question to delete.
        if (_questions.value.isEmpty() || currentIndex == -1)
            return
        viewModelScope.launch(Dispatchers.IO) {
            // The target is read before removal, because the list and the index change afterwards.
            // An answer may have emptied the list since the check above, leaving nothing to delete.
            val targetQuestion = _questions.value.getOrNull(currentIndex) ?: return@launch
            userWrongQuestionRepository.removeUserWrongQuestion(
                sp.userId,
                currentLessonId, targetQuestion.question.id
            )
            currentIndex -= 1
            _questions.update { data ->
                data.filterNot { it.question.id == targetQuestion.question.id }.also {
                    // As in answer, the index is reset to the first remaining question, or to -1
                    // when none remain.
                    currentIndex = if (it.isEmpty()) -1 else 0
                }
            }
            if (_questions.value.isEmpty()) _noDataEvent.emit(Unit)
        }
    }
}
