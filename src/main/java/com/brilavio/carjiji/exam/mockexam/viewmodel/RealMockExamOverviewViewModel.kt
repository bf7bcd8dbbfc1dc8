/*
 * Loads one exam's overview and publishes it as a read-only state flow. getExamInfo reads the exam
 * by id, then its lesson, and replaces the whole state once both reads finish; until then
 * observers see the empty defaults.
 */
package com.brilavio.carjiji.exam.mockexam.viewmodel

import com.dorritix.extensions.maskMobile
import android.app.Application

import androidx.lifecycle.viewModelScope

import com.brilavio.carjiji.common.app.Sp
import com.brilavio.carjiji.common.db.AppDatabase
import com.brilavio.carjiji.common.viewmodel.base.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class RealMockExamOverviewViewModel(app:Application):BaseViewModel(app) {
    private val lessonDao = AppDatabase.getInstance().lessonDao()
    private val examDao  = AppDatabase.getInstance().examDao()
    private val _uiState = MutableStateFlow(RealMockExamOverviewUiState())
    val uiState: StateFlow<RealMockExamOverviewUiState> = _uiState.asStateFlow()
    //获取单次考试信息
    fun getExamInfo(examId:Int){
        viewModelScope.launch {
          // Both database reads run on the IO dispatcher, and the result is assigned back in the
          // launching coroutine.
          _uiState.value = withContext(Dispatchers.IO){
              val exam = examDao.getById(examId)
              val lesson = lessonDao.getById(exam.lessonId)
              // Lesson type 1 maps to the label 一 and type 4 to 四; any other type gives an empty
              // label.
              val libName = when(lesson.type){
                  1 -> "一"
                  4 -> "四"
                  else -> ""
              }
              // The user name falls back from nickname to masked mobile, then to a fixed default.
              RealMockExamOverviewUiState(
                  lessonName = libName,
                  userName = Sp.user?.nickname?:Sp.user?.mobile?.maskMobile()?:"车集集",
              )
          }
        }
    }
}
