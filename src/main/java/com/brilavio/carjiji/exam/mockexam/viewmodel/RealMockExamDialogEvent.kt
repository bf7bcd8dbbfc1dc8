/*
 * Sealed dialog events: one carries a question with its position, the other right, wrong and
 * incomplete counts.
 */
package com.brilavio.carjiji.exam.mockexam.viewmodel

import com.brilavio.carjiji.common.model.QuestionWrap

sealed class RealMockExamDialogEvent {
    class WrongQuestion(val position:Int,val question: QuestionWrap): RealMockExamDialogEvent()
    class ExamFail(val rightCount:Int,val wrongCount:Int,val incompleteCount:Int):RealMockExamDialogEvent()
}
