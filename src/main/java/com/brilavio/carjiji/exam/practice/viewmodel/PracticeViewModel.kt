/*
 * Runs a practice session over one booklet. getQuestions loads the booklet and the user's saved
 * record and marks each question right or wrong from that record. answer then keeps updating the
 * same userBooklet, and clearRecord resets it. Each change is written back and reported through
 * _answerStatus as (last answer correct, right count, wrong count). answer and clearRecord use
 * userBooklet without an initialization check, so they expect getQuestions to have found the
 * booklet first; saveLastStatus returns early instead.
 */
package com.brilavio.carjiji.exam.practice.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.brilavio.carjiji.common.db.AppDatabase
import com.brilavio.carjiji.common.db.Booklet
import com.brilavio.carjiji.common.db.BookletDao
import com.brilavio.carjiji.common.db.UserBooklet
import com.brilavio.carjiji.common.db.UserBookletDao
import com.brilavio.carjiji.common.model.QuestionWrap
import com.brilavio.carjiji.exam.common.worker.UploadUserBookletWorker
import com.brilavio.carjiji.exam.common.worker.UploadUserWrongQuestionWorker
import com.brilavio.carjiji.exam.question.viewmodel.AnswerQuestionViewModel
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PracticeViewModel(app: Application) : AnswerQuestionViewModel(app) {

    private val bookletDao: BookletDao = AppDatabase.getInstance().bookletDao()
    private val userBookletDao: UserBookletDao = AppDatabase.getInstance().userBookletDao()

    lateinit var booklet: Booklet
    private lateinit var userBooklet: UserBooklet

    /**
     * Total question count taken from booklet.count, not from the size of the loaded list.
     */
    var allCount = 0
    var rightCount = 0
    var wrongCount = 0
    var startTime = 0L
    /**
     * Counts for this view model instance only; unlike rightCount and wrongCount they are not
     * rebuilt from the stored record.
     */
    var thisAnswerCount = 0
    var thisWrongCount = 0

    override fun getQuestions(id: Int) {
        // Set before the load starts, so the session time includes loading.
        startTime = System.currentTimeMillis()
        viewModelScope.launch {
            _questions.value = withContext(Dispatchers.IO) {
                // An unknown booklet id yields an empty list and leaves booklet and userBooklet
                // uninitialized.
                bookletDao.getById(id)?.let { bl ->
                    booklet = bl
                    //查询用户的答题记录
                    userBooklet = userBookletDao.getById(
                        sp.userId, id
                    ) ?: UserBooklet(
                        sp.userId, booklet.id, booklet.typeId, booklet.licenseId, booklet.lessonId,
                        createTime = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                            .format(LocalDateTime.now()),
                        updateTime = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                            .format(LocalDateTime.now())
                    ).apply {
                        // A new record is inserted at once, so the later calls, which only use
                        // update, have a stored row to change.
                        userBookletDao.insert(this)
                    }
                    // Resumes at the saved position and lesson of the record.
                    currentLessonId = userBooklet.lessonId
                    currentIndex = userBooklet.position
                    // Question ids are stored as one comma-separated string, e.g. "12,7,30"
                    // becomes [12, 7, 30]; a null string gives no questions, and each piece must
                    // parse as an Int.
                    val questionsIds = booklet.questions?.split(",")?.map { it.toInt() } ?: listOf()
                    allCount = booklet.count
                    questionRepository.getQuestions(questionsIds).map {
                        QuestionWrap(it)
                    }.also { questions ->
                        //重新设置答题记录
                        userBooklet.rightQuestions.map { it.toInt() }.forEach { id ->
                            questions.firstOrNull { it.question.id == id }?.let {
                                // Shown as already answered, with the saved answer and no answer
                                // reveal.
                                it.status = QuestionWrap.Status.RIGHT
                                it.userAnswer = userBooklet.answers[id.toString()] ?: ""
                                it.showAnswerType = QuestionWrap.ShowAnswerType.NONE
                            } ?: run {
                                // The id is no longer in the booklet, so it and its answer are
                                // dropped from the record. The forEach walks a mapped copy, so
                                // removing from the set here does not disturb the loop.
                                userBooklet.rightQuestions.remove(id.toString())
                                userBooklet.answers.remove(id.toString())
                            }
                        }
                        userBooklet.wrongQuestions.map { it.toInt() }.forEach { id ->
                            questions.firstOrNull { it.question.id == id }?.let {
                                it.status = QuestionWrap.Status.WRONG
                                it.userAnswer = userBooklet.answers[id.toString()] ?: ""
                                it.showAnswerType = QuestionWrap.ShowAnswerType.NONE
                            } ?: run {
                                userBooklet.wrongQuestions.remove(id.toString())
                                userBooklet.answers.remove(id.toString())
                            }
                        }
                    }
                } ?: emptyList()
            }
            // Skipped when the booklet was not found, leaving the counts at their previous values.
            if (::userBooklet.isInitialized) {
                rightCount = userBooklet.rightQuestions.size
                wrongCount = userBooklet.wrongQuestions.size
            }
            // false because no answer has been given yet; only the counts matter here.
            _answerStatus.emit(Triple(false, rightCount, wrongCount))
            //根据已有的问题开始获取收藏数据
            getFavors()
        }
    }

    override fun answer(questionWrap: QuestionWrap) {
        super.answer(questionWrap)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val correct = questionWrap.answerCorrect
                val questionId = questionWrap.question.id.toString()
                thisAnswerCount++
                if (correct) {
                    questionWrap.status = QuestionWrap.Status.RIGHT
                    // Moving the id between the two sets keeps each question in at most one of
                    // them. For example, question 7 answered wrong and then right takes wrong from
                    // 1 to 0 and right from 0 to 1.
                    userBooklet.rightQuestions.add(questionId)
                    userBooklet.wrongQuestions.remove(questionId)
                } else {
                    questionWrap.status = QuestionWrap.Status.WRONG
                    userBooklet.wrongQuestions.add(questionId)
                    userBooklet.rightQuestions.remove(questionId)
                    thisWrongCount++
                }
                //记录用户回答
                userBooklet.answers[questionId] = questionWrap.userAnswer
                // Saves the current position with each answer, so leaving abruptly still resumes
                // near this question.
                userBooklet = userBooklet.copy(
                    position = currentIndex,
                    updateTime = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        .format(LocalDateTime.now())
                )
                userBookletDao.update(userBooklet)
                rightCount = userBooklet.rightQuestions.size
                wrongCount = userBooklet.wrongQuestions.size
                // This Triple is the result of withContext and is emitted back on the launching
                // context.
                Triple(correct, rightCount, wrongCount)
            }.also {
                //传递最新的答题状态
                _answerStatus.emit(it)
            }
        }
        // Runs right away, while the launched save may still be in progress.
        handleWrongQuestion(questionWrap)
    }

    override fun saveLastStatus() {
        // Nothing to save when getQuestions never found the booklet.
        if (!::userBooklet.isInitialized) return
        viewModelScope.launch {
            // The save and the uploads outlive the screen: its result pops it, and its view model is
            // cleared right after this stop.
            withContext(NonCancellable) {
                userBooklet = userBooklet.copy(
                    position = currentIndex,
                    updateTime = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        .format(LocalDateTime.now())
                )
                userBookletDao.update(userBooklet)
                // Uploads are queued only when hasChange is set; the local save always happens.
                if (hasChange) {
                    UploadUserBookletWorker.enqueueUnique(
                        app.applicationContext, userBooklet.userId, userBooklet.bookletId
                    )
                    UploadUserWrongQuestionWorker.enqueueUnique(
                        app.applicationContext, userBooklet.userId, userBooklet.lessonId
                    )
                }
            }
        }
    }

    override fun clearRecord() {
        viewModelScope.launch {
            _questions.value = withContext(Dispatchers.IO) {
                // Only the identity fields carry over, with fresh timestamps; the answer sets,
                // answers and position take the constructor's defaults.
                userBooklet = UserBooklet(
                    userBooklet.userId,
                    userBooklet.bookletId,
                    userBooklet.typeId,
                    userBooklet.licenseId,
                    userBooklet.lessonId,
                    createTime = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        .format(LocalDateTime.now()),
                    updateTime = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        .format(LocalDateTime.now())
                )
                userBookletDao.update(userBooklet)
                // The cleared record is queued for upload right away, without the hasChange check
                // used in saveLastStatus.
                UploadUserBookletWorker.enqueueUnique(
                    app.applicationContext, userBooklet.userId, userBooklet.bookletId
                )
                // Fresh wrappers drop status and user answer but keep the question, favor state
                // and recite mode.
                _questions.value.map {
                    QuestionWrap(
                        question = it.question, favor = it.favor, isReciteMode = it.isReciteMode
                    )
                }
            }
            // Zeroed to match the emptied record.
            rightCount = 0
            wrongCount = 0
            _answerStatus.emit(Triple(false, rightCount, wrongCount))
        }
    }

}
