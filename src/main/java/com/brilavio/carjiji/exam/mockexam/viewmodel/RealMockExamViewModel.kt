/*
 * Runs a timed mock driving exam: it loads the exam, license and lesson rows, draws a shuffled
 * question set by per-type quotas, and exposes student info, questions and events as flows for the
 * screen. Each navigation call first grades the current answer, then moves the index. A wrong
 * answer emits a dialog event, and the wrong answer that makes passing impossible emits a fail
 * event instead. A countdown coroutine emits the formatted remaining time once per second.
 * submitExam stops the countdown, grades the last answer, stores a transcript row, enqueues its
 * upload and emits the result; getQuestions must finish first, since every other method reads exam
 * and the question list.
 */
package com.brilavio.carjiji.exam.mockexam.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.formatTime
import com.dorritix.extensions.maskMobile
import com.brilavio.carjiji.common.app.Sp
import com.brilavio.carjiji.common.db.AppDatabase
import com.brilavio.carjiji.common.db.Exam
import com.brilavio.carjiji.common.db.UserTranscript
import com.brilavio.carjiji.common.model.QuestionWrap
import com.brilavio.carjiji.common.viewmodel.base.BaseViewModel
import com.brilavio.carjiji.exam.common.repository.QuestionRepository
import com.brilavio.carjiji.exam.common.worker.UploadUserTranscriptWorker
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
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
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * @description 模拟考试
 */
class RealMockExamViewModel(app: Application) : BaseViewModel(app) {

    /**
     * DAOs come from the shared database instance and are only called inside IO or request
     * coroutines, never on the main thread here.
     */
    private val questionRepository = QuestionRepository()
    private val licenseDao = AppDatabase.getInstance().licenseDao()
    private val lessonDao = AppDatabase.getInstance().lessonDao()
    private val examDao = AppDatabase.getInstance().examDao()
    private val userTranscriptDao = AppDatabase.getInstance().userTranscriptDao()

    /**
     * Set only by getQuestions; answer and submitExam read it, so calling them before loading
     * completes throws UninitializedPropertyAccessException.
     */
    private lateinit var exam: Exam

    /**
     * 当前题目的下标
     */
    var currentIndex = 0

    /**
     * 总共的题目数
     */
    var allCount = 0

    /**
     * 做对的题目数
     */
    var rightCount = 0

    /**
     * 做错的题目数
     */
    var wrongCount = 0

    /**
     * 考试剩余时间(秒)
     */
    var remainSeconds = 0

    /**
     * Null means no countdown is running; startCountDown checks this so only one loop ever ticks
     * at a time.
     */
    private var countDownJob: Job? = null

    private val _studentInfoUiState = MutableStateFlow(RealMockExamStudentInfoUiState())
    val studentInfoUiState = _studentInfoUiState.asStateFlow()

    private val _questionInfoUiEvent = MutableSharedFlow<RealMockExamQuestionInfoUiEvent>()
    val questionInfoUiEvent = _questionInfoUiEvent.asSharedFlow()

    private val _dialogEvent = MutableSharedFlow<RealMockExamDialogEvent>()
    val dialogEvent = _dialogEvent.asSharedFlow()

    /**
     * answer mutates the QuestionWrap objects inside this list in place, which does not change the
     * StateFlow value, so collectors see those changes only through questionInfoUiEvent.
     */
    private val _questions = MutableStateFlow<List<QuestionWrap>>(emptyList())
    val questions = _questions.asStateFlow()

    /**
     * 倒计时事件 isFinish Time
     */
    private val _countDownEvent = MutableSharedFlow<Pair<Boolean, String>>()
    /**
     * The Boolean is true only for the final tick at zero seconds.
     */
    val countDownEvent = _countDownEvent.asSharedFlow()

    /**
     * 提交成功（考试结束）
     */
    private val _submitFinish = MutableSharedFlow<Triple<String, Int, Boolean>>()
    /**
     * Carries the displayed user name, the score and the pass flag of the saved transcript.
     */
    val submitFinish = _submitFinish.asSharedFlow()

    /**
     * 获取当前题目的图片URL
     */
    fun getCurrentImageUrl(): String? = questions.value[currentIndex].question.imageUrl

    /**
     * 获取题目和学生信息
     */
    fun getQuestions(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            exam = examDao.getById(id)
            allCount = exam.totalNum
            // Exam time is in minutes, e.g. 45 becomes 2700 seconds.
            remainSeconds = exam.time * 60
            val licenseInfo = licenseDao.getById(exam.licenseId)
            val lessonInfo = lessonDao.getById(exam.lessonId)
            // Empty pieces are dropped so "12,,34," yields ids 12 and 34; shuffling makes each
            // attempt draw a different subset.
            val cacheQuestions =
                questionRepository.getQuestions(lessonInfo.questions.split(",").filter { it.isNotEmpty() }.map { it.toInt() })
                    .shuffled()
            val data = exam.setting
            // Each take gives at most the quota; if the lesson has fewer questions of a type, the
            // list is shorter than the quota while allCount still comes from exam.totalNum.
            val judgeQuestions = cacheQuestions.filter { it.type == 1 }.take(data.judge)
            val radioQuestions = cacheQuestions.filter { it.type == 2 }.take(data.radio)
            val multipleQuestions = cacheQuestions.filter { it.type == 3 }.take(data.multiple)
            // Order is all judge questions, then single-choice, then multiple-choice.
            val questions = (judgeQuestions + radioQuestions + multipleQuestions).map { QuestionWrap(it) }
            // State updates and the countdown start happen on Main after the IO work.
            withContext(Dispatchers.Main) {
                _studentInfoUiState.update { old ->
                    old.copy(
                        userAvatar = Sp.user?.avatar ?: "",
                        userName = Sp.user?.nickname
                            ?: Sp.user?.mobile?.maskMobile()
                            ?: "车集集",
                        userSex = Sp.user?.gender ?: "未知",
                        license = licenseInfo.name,
                        lesson = when (lessonInfo.type) {
                            // Only lesson types 1 and 4 get a label; any other type shows an empty
                            // string.
                            1 -> "科目一"
                            4 -> "科目四"
                            else -> ""
                        }
                    )
                }
                _questions.value = questions
                // The countdown starts only after the questions are published, so the clock never
                // runs over an empty exam.
                startCountDown()
            }
        }
    }

    /**
     * Sets the index and tells the UI which question to show; isFirst and isLast come from the
     * index, e.g. index 49 of 50 gives isLast true.
     */
    private suspend fun selectQuestion(currentIndex: Int, showAnswerDialog: Boolean) {
        this.currentIndex = currentIndex
        _questionInfoUiEvent.emit(
            RealMockExamQuestionInfoUiEvent(
                currentPosition = currentIndex,
                currentQuestion = questions.value[currentIndex],
                isFirst = currentIndex == 0,
                isLast = currentIndex == questions.value.size - 1
            )
        )
        // The caller passes true only when answer did not just emit a dialog, so revisiting an
        // already wrong question re-shows its wrong-answer dialog without showing two at once.
        if (showAnswerDialog) {
            val question = questions.value[this.currentIndex]
            if (question.showAnswerType == QuestionWrap.ShowAnswerType.USER_ANSWER && !question.answerCorrect) {
                // 出错了，弹框提示
                _dialogEvent.emit(RealMockExamDialogEvent.WrongQuestion(this.currentIndex, question))
            }
        }
    }

    /**
     * Grades the current question before jumping to the chosen position.
     */
    fun selectQuestion(position: Int, userAnswer: String) {
        viewModelScope.launch {
            val isSuccess = answer(userAnswer, false)
            selectQuestion(position, !isSuccess)
        }
    }

    /**
     * Moves relative to currentIndex after grading it.
     */
    fun lastQuestion(userAnswer: String) {
        viewModelScope.launch {
            val isSuccess = answer(userAnswer, false)
            selectQuestion(currentIndex - 1, !isSuccess)
        }
    }

    fun nextQuestion(userAnswer: String) {
        viewModelScope.launch {
            val isSuccess = answer(userAnswer, false)
            selectQuestion(currentIndex + 1, !isSuccess)
        }
    }

    /**
     * Returns true only when a new wrong answer emitted a dialog; already answered, empty,
     * correct, or wrong-while-finishing all return false.
     */
    private suspend fun answer(userAnswer: String, finish: Boolean): Boolean {
        val question = questions.value[currentIndex]
        // An answered question is locked, so its right or wrong count is never incremented twice.
        if (question.showAnswerType == QuestionWrap.ShowAnswerType.USER_ANSWER) {
            return false
        }
        // An empty answer leaves the question unanswered and uncounted.
        if (userAnswer.isEmpty()) {
            return false
        }
        question.userAnswer = userAnswer
        question.showAnswerType = QuestionWrap.ShowAnswerType.USER_ANSWER
        if (question.answerCorrect) {
            //答对了
            question.status = QuestionWrap.Status.RIGHT
            rightCount++
            return false
        } else {
            //答错了
            question.status = QuestionWrap.Status.WRONG
            wrongCount++
            if (finish) {
                return false
            }
            // Equality fires exactly once: with 100 questions and passNum 90, the 11th wrong
            // answer makes 90 right impossible; the event also carries unanswered = allCount minus
            // right minus wrong.
            if (wrongCount == exam.totalNum - exam.passNum + 1) {
                //本次考试确定不及格
                _dialogEvent.emit(
                    RealMockExamDialogEvent.ExamFail(
                        rightCount, wrongCount, allCount - rightCount - wrongCount
                    )
                )
            } else {
                // 普通做错，弹框提醒即可
                _dialogEvent.emit(RealMockExamDialogEvent.WrongQuestion(currentIndex, question))
            }
            return true
        }
    }

    /**
     * Stopping the countdown first freezes remainSeconds so the elapsed time below matches the
     * moment of submission.
     */
    fun submitExam(userAnswer: String) {
        stopCountDown()
        // The transcript returned by this block is the value handed to onEach; any exception goes
        // to catch and is only logged.
        repository.requests {
            // finish is true so a wrong last answer is counted without opening a dialog.
            answer(userAnswer, true)
            // 刷新当前题目，显示答案
            selectQuestion(currentIndex, false)
            // Elapsed time is the full duration minus what is left, e.g. 45 minutes with 600
            // seconds left gives 2100; score uses integer division, so fractions are truncated.
            val userTranscript = UserTranscript(
                uuid = UUID.randomUUID().toString(),
                transcriptId = null,
                userId = sp.userId,
                typeId = exam.typeId,
                licenseId = exam.licenseId,
                lessonId = exam.lessonId,
                examId = exam.id,
                time = 60 * exam.time - remainSeconds,
                score = Exam.FULL_MARK * rightCount / exam.totalNum,
                passed = if (rightCount >= exam.passNum) 1 else 0,
                createdAt = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    .format(LocalDateTime.now()),
                updatedAt = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    .format(LocalDateTime.now()),
                isMock = exam.isMock
            )
            // The row is stored locally first, and the worker receives the same uuid and fields to
            // upload it.
            userTranscriptDao.insert(userTranscript)
            UploadUserTranscriptWorker.enqueue(
                app.applicationContext,
                userTranscript.userId,
                userTranscript.uuid,
                userTranscript.examId,
                userTranscript.time,
                userTranscript.score,
                userTranscript.passed,
                userTranscript.createdAt,
                userTranscript.isMock
            )
            userTranscript
        }.onEach {
            _submitFinish.emit(Triple(studentInfoUiState.value.userName, it.score, it.isPass))
        }.catch {
            Timber.e(it)
        }.launchIn(viewModelScope)
    }

    /**
     * Counts from the current remainSeconds down to 0 inclusive, writing the field each second so
     * submitExam can compute elapsed time.
     */
    private fun startCountDown() {
        if (countDownJob == null) {
            countDownJob = viewModelScope.launch(Dispatchers.IO) {
                for (second in remainSeconds downTo 0) {
                    remainSeconds = second
                    val time = formatTime(second)
                    withContext(Dispatchers.Main) {
                        // remainSeconds equals second here, so only the last iteration reports
                        // finished.
                        if (remainSeconds == 0) {
                            //倒计时结束
                            _countDownEvent.emit(true to time)
                        } else {
                            //倒计时还在进行中
                            _countDownEvent.emit(false to time)
                        }
                    }
                    // One tick per second; cancellation during this delay ends the loop.
                    delay(1000)
                }
            }
        }
    }

    /**
     * Resetting to null lets startCountDown launch a new loop later.
     */
    private fun stopCountDown() {
        countDownJob?.cancel()
        countDownJob = null
    }
}
