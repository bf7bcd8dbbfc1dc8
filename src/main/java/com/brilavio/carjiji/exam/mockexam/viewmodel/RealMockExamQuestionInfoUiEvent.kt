/*
 * Carries the current question with its position, and whether it is the first or last one.
 */
package com.brilavio.carjiji.exam.mockexam.viewmodel

import com.brilavio.carjiji.common.model.QuestionWrap

data class RealMockExamQuestionInfoUiEvent(
    val currentPosition:Int,
    val currentQuestion:QuestionWrap,
    val isFirst:Boolean,
    val isLast:Boolean
)
