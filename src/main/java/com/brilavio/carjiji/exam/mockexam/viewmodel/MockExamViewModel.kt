/*
 * Runs one user's timed mock exam: it loads or resumes an attempt, records each answer, counts
 * down the time and submits a transcript. getQuestions must run first, because it sets the
 * lateinit exam and userExam that every other method reads. It also starts the countdown, which
 * keeps remainSeconds current. answer and saveLastStatus store remainSeconds as usedTime in the
 * UserExam row, and submitExam turns it into the transcript time before giveUpUserExam resets the
 * attempt. Results reach the screen through one-shot SharedFlows for answer status, failure,
 * countdown ticks and submission.
 */
package com.brilavio.carjiji.exam.mockexam.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.formatTime
import com.brilavio.carjiji.common.db.AppDatabase
import com.brilavio.carjiji.common.db.Exam
import com.brilavio.carjiji.common.db.UserExam
import com.brilavio.carjiji.common.db.UserTranscript
import com.brilavio.carjiji.common.model.QuestionWrap
import com.brilavio.carjiji.exam.common.worker.UploadUserExamWorker
import com.brilavio.carjiji.exam.common.worker.UploadUserTranscriptWorker
import com.brilavio.carjiji.exam.common.worker.UploadUserWrongQuestionWorker
import com.brilavio.carjiji.exam.question.viewmodel.AnswerQuestionViewModel
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Shares the question list, current index and answer-status flow with AnswerQuestionViewModel, and
 * adds exam persistence and timing on top of them.
 */
class MockExamViewModel(app: Application) :
    AnswerQuestionViewModel(app) {

    private val examDao = AppDatabase.getInstance().examDao()
    private val userExamDao = AppDatabase.getInstance().userExamDao()
    private val userTranscriptDao = AppDatabase.getInstance().userTranscriptDao()
    /**
     * Both stay unset until getQuestions has finished its IO block, and reading either one earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var exam: Exam
    private lateinit var userExam: UserExam

    internal var allCount = 0
    internal var rightCount = 0
    internal var wrongCount = 0
    /**
     * The countdown coroutine writes this on Dispatchers.IO once a second, and answer,
     * saveLastStatus and submitExam read it to work out the time used.
     */
    internal var remainSeconds = 0

    override fun clearRecord() {}

    /**
     * These are plain accessors over the counters, and setting them changes neither userExam nor
     * the database.
     */
    fun getAllCount() = allCount

    fun setAllCount(allCount: Int) {
        this.allCount = allCount
    }

    fun getRightCount() = rightCount

    fun setRightCount(rightCount: Int) {
        this.rightCount = rightCount
    }

    fun getWrongCount() = wrongCount

    fun setWrongCount(wrongCount: Int) {
        this.wrongCount = wrongCount
    }

    fun getRemainSeconds() = remainSeconds

    fun setRemainSeconds(remainSeconds: Int) {
        this.remainSeconds = remainSeconds
    }

    /**
     * Loads the exam and its attempt off the main thread, then publishes the rebuilt question
     * list, the restored counts, the favourites and the running clock, in that order.
     */
    override fun getQuestions(id: Int) {
        viewModelScope.launch {
            _questions.value = withContext(Dispatchers.IO) {
                exam = examDao.getById(id)
                allCount = exam.totalNum

                // Looks up the saved attempt for this user and exam; if it is null or still
                // notStarted, a fresh attempt is drawn.
                val lastUserExam = userExamDao.getById(sp.userId, id)
                // Reuse an exam in progress, otherwise draw a new set of questions
                userExam = if (lastUserExam != null && !lastUserExam.notStarted) {
                    lastUserExam
                } else {
                    // The lesson pool is shuffled here, so each new exam draws a different random
                    // subset per type.
                    val questions = lessonRepository.getQuestionIds(exam.lessonId)
                        .let { questionRepository.getQuestions(it) }.shuffled()
                    val setting = exam.setting
                    // Types 1, 2 and 3 go into separate groups, and take caps each group at the
                    // count set for the exam, so a pool with fewer questions yields a shorter
                    // exam. The final order is judge, then radio, then multi.
                    val judge = questions.filter { it.type == 1 }.take(setting.judge)
                    val radio = questions.filter { it.type == 2 }.take(setting.radio)
                    val multi = questions.filter { it.type == 3 }.take(setting.multiple)
                    UserExam(
                        userId = sp.userId,
                        examId = exam.id,
                        typeId = exam.typeId,
                        licenseId = exam.licenseId,
                        lessonId = exam.lessonId,
                        questions = (judge + radio + multi).map { it.id.toString() },
                        createdAt = DateTimeFormatter.ofPattern(
                            "yyyy-MM-dd HH:mm:ss", Locale.getDefault()
                        ).format(LocalDateTime.now()),
                        updatedAt = DateTimeFormatter.ofPattern(
                            "yyyy-MM-dd HH:mm:ss", Locale.getDefault()
                        ).format(LocalDateTime.now()),
                    ).also {
                        // Stores the new attempt at once, so reopening the exam resumes this same
                        // draw.
                        userExamDao.insert(it)
                    }
                }
                currentLessonId = userExam.lessonId
                currentIndex = userExam.position
                // The remaining time is the exam length in seconds minus the time already used;
                // for example, 45 minutes with 600 seconds used gives 2700 - 600 = 2100.
                remainSeconds = exam.time * 60 - userExam.usedTime

                // Rebuilds the wrappers in the order the repository returns them, then reapplies
                // the saved status and answer of each question already answered.
                questionRepository.getQuestions(userExam.questions.map { it.toInt() })
                    .map { QuestionWrap(it) }
                    .apply {
                        userExam.rightQuestions.map { it.toInt() }.forEach {
                            // first throws if a stored question id is not among the loaded
                            // questions, so every saved right or wrong id must still resolve
                            // through questionRepository.
                            first { wrap -> wrap.question.id == it }.apply {
                                status = QuestionWrap.Status.RIGHT
                                userAnswer = userExam.answers[it.toString()]
                                    ?: ""
                                showAnswerType = QuestionWrap.ShowAnswerType.USER_ANSWER
                            }
                        }
                        userExam.wrongQuestions.map { it.toInt() }.forEach {
                            first { wrap -> wrap.question.id == it }.apply {
                                status = QuestionWrap.Status.WRONG
                                userAnswer = userExam.answers[it.toString()]
                                    ?: ""
                                showAnswerType = QuestionWrap.ShowAnswerType.USER_ANSWER
                            }
                        }
                    }
            }
            // Publishes the restored counts and caches them in rightCount and wrongCount; the
            // first element, which answer fills with the correctness of the latest answer, is
            // false here.
            _answerStatus.emit(
                Triple(
                    false,
                    userExam.rightQuestions.size.also { rightCount = it },
                    userExam.wrongQuestions.size.also { wrongCount = it }
                )
            )
            getFavors()
            // Starts after the IO block has set remainSeconds, so a resumed attempt continues from
            // its saved time.
            startCountDown()
        }
    }

    /**
     * Runs the inherited answer handling first, then moves the question into the right or wrong
     * list of the attempt and saves the attempt.
     */
    override fun answer(questionWrap: QuestionWrap) {
        super.answer(questionWrap)
        viewModelScope.launch {
            val status = withContext(Dispatchers.IO) {
                val isCorrect = questionWrap.answerCorrect
                val questionId = questionWrap.question.id.toString()
                if (isCorrect) {
                    questionWrap.status = QuestionWrap.Status.RIGHT
                    // Removing the id from the other list lets a changed answer move the question
                    // between the two lists.
                    userExam.rightQuestions.add(questionId)
                    userExam.wrongQuestions.remove(questionId)
                } else {
                    questionWrap.status = QuestionWrap.Status.WRONG
                    userExam.wrongQuestions.add(questionId)
                    userExam.rightQuestions.remove(questionId)
                }
                userExam.answers[questionId] = questionWrap.userAnswer
                // Position and used time are saved with every answer; with 2700 seconds in total
                // and 2100 left, usedTime becomes 600.
                userExam = userExam.copy(
                    position = currentIndex,
                    usedTime = exam.time * 60 - remainSeconds,
                    updatedAt = DateTimeFormatter.ofPattern(
                        "yyyy-MM-dd HH:mm:ss", Locale.getDefault()
                    ).format(LocalDateTime.now()),
                )
                userExamDao.update(userExam)
                Triple(
                    isCorrect,
                    userExam.rightQuestions.size.also { rightCount = it },
                    userExam.wrongQuestions.size.also { wrongCount = it }
                )
            }
            _answerStatus.emit(status)
            // The exam can no longer be passed once this many answers are wrong
            val maxWrongCount = exam.totalNum - exam.passNum + 1
            if (wrongCount == maxWrongCount) _failEvent.emit(
                wrongCount to rightCount * Exam.FULL_MARK / exam.totalNum
            )
        }
        // This call sits outside the coroutine, so it runs before the IO update above has
        // finished.
        handleWrongQuestion(questionWrap)
    }

    override fun saveLastStatus() {
        viewModelScope.launch {
            // The save and the uploads outlive the screen: its result pops it, and its view model is
            // cleared right after this stop.
            withContext(NonCancellable) {
                userExam = userExam.copy(
                    position = currentIndex,
                    usedTime = exam.time * 60 - remainSeconds,
                    updatedAt = DateTimeFormatter.ofPattern(
                        "yyyy-MM-dd HH:mm:ss", Locale.getDefault()
                    ).format(LocalDateTime.now()),
                )
                userExamDao.update(userExam)
                // The attempt upload is queued on every save, but the wrong-question upload is
                // queued only when hasChange is set.
                UploadUserExamWorker.enqueueUnique(app.applicationContext, userExam.userId,userExam.examId)
                if (!hasChange) return@withContext
                UploadUserWrongQuestionWorker.enqueueUnique(
                    app.applicationContext,
                    userId = userExam.userId,
                    lessonId = userExam.lessonId
                )
            }
        }
    }

    /**
     * Resets the attempt in memory to a full clock, the first question and a new UserExam built
     * from the same ids. No database write happens here; the reset object is stored only by a
     * later update, such as saveLastStatus.
     */
    fun giveUpUserExam() {
        remainSeconds = exam.time * 60
        currentIndex = 0
        userExam = UserExam(
            userId = userExam.userId,
            examId = userExam.examId,
            typeId = userExam.typeId,
            licenseId = userExam.licenseId,
            lessonId = userExam.lessonId,
            createdAt = DateTimeFormatter.ofPattern(
                "yyyy-MM-dd HH:mm:ss", Locale.getDefault()
            ).format(LocalDateTime.now()),
            updatedAt = DateTimeFormatter.ofPattern(
                "yyyy-MM-dd HH:mm:ss", Locale.getDefault()
            ).format(LocalDateTime.now()),
        )
    }

    /**
     * Builds a transcript from the current counts, stores it, resets the attempt and queues its
     * upload, then emits the finish event. Any error is logged, not emitted.
     */
    fun submitExam() {
        repository.requests {
            val userTranscript = UserTranscript(
                uuid = UUID.randomUUID().toString(),
                null,
                userId = userExam.userId,
                typeId = userExam.typeId,
                licenseId = userExam.licenseId,
                lessonId = userExam.lessonId,
                examId = userExam.examId,
                time = exam.time * 60 - remainSeconds,
                score = rightCount * Exam.FULL_MARK / exam.totalNum,
                passed = if (rightCount >= exam.passNum) 1 else 0,
                createdAt = DateTimeFormatter.ofPattern(
                    "yyyy-MM-dd HH:mm:ss", Locale.getDefault()
                ).format(LocalDateTime.now()),
                updatedAt = DateTimeFormatter.ofPattern(
                    "yyyy-MM-dd HH:mm:ss", Locale.getDefault()
                ).format(LocalDateTime.now()),
                isMock = exam.isMock,
            )

            userTranscriptDao.insert(userTranscript)
            // The transcript already holds the time used, because this reset sets remainSeconds
            // back to the full exam length.
            giveUpUserExam()
            // Each submission queues its own upload keyed by the transcript uuid, unlike the
            // unique uploads queued in saveLastStatus.
            UploadUserTranscriptWorker.enqueue(
                app.applicationContext,
                userId = userTranscript.userId,
                uuid = userTranscript.uuid,
                examId = userTranscript.examId,
                time = userTranscript.time,
                score = userTranscript.score,
                passed = userTranscript.passed,
                createdAt = userTranscript.createdAt,
                isMock = userTranscript.isMock,
            )

            // rightCount and wrongCount are not cleared by giveUpUserExam, so the counts in this
            // event are the submitted ones.
            MockExamSubmitFinishEvent(
                lessonId = currentLessonId,
                score = userTranscript.score,
                isPass = userTranscript.isPass,
                useTime = userTranscript.time.formatTime(),
                answerCount = rightCount + wrongCount,
                wrongCount = wrongCount,
            )
        }.onEach {
            _submitFinish.emit(it)
        }.catch {
            Timber.e(it)
        }.launchIn(viewModelScope)
    }

    // =============== count down event start =================

    private val _countDownEvent = MutableSharedFlow<MockExamCountDownEvent>()
    /**
     * These flows have no replay, so an event emitted while nothing is collecting is lost.
     */
    val countDownEvent: SharedFlow<MockExamCountDownEvent> = _countDownEvent.asSharedFlow()

    private val _failEvent = MutableSharedFlow<Pair<Int, Int>>()
    val failEvent: SharedFlow<Pair<Int, Int>> = _failEvent.asSharedFlow()

    private val _submitFinish = MutableSharedFlow<MockExamSubmitFinishEvent>()
    val submitFinish: SharedFlow<MockExamSubmitFinishEvent> = _submitFinish.asSharedFlow()

    /**
     * Holds the countdown while it runs; startCountDown treats a non-null value as already
     * running.
     */
    private var countDownJob: Job? = null

    private val _isPause = MutableStateFlow(false)
    val isPause: StateFlow<Boolean> = _isPause.asStateFlow()

    /**
     * Clears the pause flag on every call, but launches a new countdown only when no job is held.
     */
    fun startCountDown() {
        _isPause.value = false
        if (countDownJob != null) return
        countDownJob = viewModelScope.launch(Dispatchers.IO) {
            // Counts down from the current remaining time, one step per second, and stores each
            // value back into remainSeconds. For example, from 12 it emits Normal at 12 and 11,
            // AlmostOver at 10, Normal from 9 to 1 and Over at 0. The job reference stays set
            // after the loop ends.
            for (second in remainSeconds downTo 0) {
                remainSeconds = second
                val time = second.formatTime()
                // Events are emitted on the main thread, while the loop and its delay run on IO.
                withContext(Dispatchers.Main) {
                    if (remainSeconds == 0) {
                        _isPause.value = true
                        _countDownEvent.emit(MockExamCountDownEvent.Over(time))
                    } else if (remainSeconds == 10) {
                        _countDownEvent.emit(MockExamCountDownEvent.AlmostOver(time))
                    } else {
                        _countDownEvent.emit(MockExamCountDownEvent.Normal(time))
                    }
                }
                delay(1000)
            }
        }
    }

    /**
     * Nulling the job lets the next startCountDown resume from the current remainSeconds instead
     * of returning early.
     */
    fun stopCountDown() {
        _isPause.value = true
        countDownJob?.cancel()
        countDownJob = null
    }

// =============== count down event end =================
}
