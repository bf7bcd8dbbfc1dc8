/*
 * Loads an exam, its lesson and, when the exam's isMock is 1, the current user's saved attempt,
 * then exposes them as a StateFlow of overview data and a SharedFlow of one-off navigation events.
 * getExamInfo must finish first, since it fills the exam and userExam fields that startExam,
 * giveUpUserExam and gotoTranscript read. startExam picks between resuming and starting afresh,
 * and giveUpUserExam overwrites the saved attempt with an empty finished record and queues its
 * upload.
 */
package com.brilavio.carjiji.exam.mockexam.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.formatTime
import com.brilavio.carjiji.common.db.AppDatabase
import com.brilavio.carjiji.common.db.Exam
import com.brilavio.carjiji.common.db.UserExam
import com.brilavio.carjiji.common.viewmodel.base.BaseViewModel
import com.brilavio.carjiji.exam.common.worker.UploadUserExamWorker
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MockExamOverviewViewModel(app: Application) : BaseViewModel(app) {
    private val lessonDao = AppDatabase.getInstance().lessonDao()
    private val examDao = AppDatabase.getInstance().examDao()
    private val userExamDao = AppDatabase.getInstance().userExamDao()
    /**
     * Set only inside getExamInfo, so startExam and gotoTranscript throw if called before that has
     * stored it.
     */
    private lateinit var exam: Exam
    /**
     * Stays null unless the exam's isMock is 1 and a saved attempt exists for this user.
     */
    private var userExam: UserExam? = null

    /**获取考试信息 */
    fun getExamInfo(examId: Int) {
        viewModelScope.launch {
            // The database reads run on the IO dispatcher, and only the finished state is
            // published back in the launching coroutine.
            val uiState = withContext(Dispatchers.IO) {
                // 考试信息
                val fetchedExam = examDao.getById(examId).also { exam = it }
                val lesson = lessonDao.getById(fetchedExam.lessonId)
                // 用户考试信息
                if (fetchedExam.isMock == 1) { // 随机考不会继续考试
                    userExam = userExamDao.getById(sp.userId, examId)
                }
                // The pass score out of 100: totalNum 30 and passNum 27 give 90. A totalNum of 0
                // throws ArithmeticException.
                // 构建结果
                MockExamOverviewUiState(
                    fetchedExam.name,
                    lesson.name,
                    fetchedExam.totalNum,
                    fetchedExam.time,
                    Exam.FULL_MARK,
                    Exam.FULL_MARK * fetchedExam.passNum / fetchedExam.totalNum
                )
            }
            _uiState.value = uiState
        }
    }

    fun startExam() {
        viewModelScope.launch {
            // An isMock of 0 emits nothing. Any value other than 0 and 1 leaves userExam null, so
            // it goes to NewNormalMock.
            if (exam.isMock != 0) {
                // 普通模拟继续或重新开始
                val current = userExam
                if (current != null && current.notStarted.not()) {
                    // 未完成的考试
                    val usedQuestions = current.rightQuestions.size + current.wrongQuestions.size
                    // For example, time 45 and a stored usedTime of 900 give 45*60-900 = 1800,
                    // which formatTime turns into the shown string.
                    val usedTime = exam.time * 60 - current.usedTime
                    val used = formatTime(usedTime)
                    _uiEvent.emit(MockExamOverviewUiEvent.IncompleteNormalMock(exam.id, usedQuestions, exam.totalNum, used))
                } else {
                    _uiEvent.emit(MockExamOverviewUiEvent.NewNormalMock(exam.id))
                }
            }
        }
    }

    /**
     * 放弃用户考试
     */
    fun giveUpUserExam() {
        viewModelScope.launch {
            // Does nothing when no saved attempt was loaded.
            userExam?.let { current ->
                val finishTime =
                    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(LocalDateTime.now())
                val updateTime =
                    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(LocalDateTime.now())
                // Keeps the identifying fields, clears the question sets, map, list and both
                // counters, stamps finish and update time with the same pattern, and sets the last
                // flag to true.
                UserExam(current.userId, current.examId, current.typeId, current.licenseId, current.lessonId, mutableSetOf(), mutableSetOf(), mutableMapOf(), 0, emptyList(), 0, finishTime, updateTime, true).also {
                    userExamDao.update(it)
                    // 上传
                    UploadUserExamWorker.enqueueUnique(app.applicationContext, it.userId, it.examId)
                }
            }
        }
    }

    /**
     * 查看成绩单
     */
    fun gotoTranscript() {
        viewModelScope.launch {
            _uiEvent.emit(MockExamOverviewUiEvent.Transcript(exam.lessonId))
        }
    }

    private val _uiState = MutableStateFlow(MockExamOverviewUiState())
    val uiState: StateFlow<MockExamOverviewUiState> = _uiState.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until collectors take the event, and an event sent
     * with no collector is dropped.
     */
    private val _uiEvent = MutableSharedFlow<MockExamOverviewUiEvent>()
    val uiEvent: SharedFlow<MockExamOverviewUiEvent> = _uiEvent.asSharedFlow()
}
