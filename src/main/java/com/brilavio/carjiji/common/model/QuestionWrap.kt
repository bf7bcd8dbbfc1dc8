/*
 * Wraps a stored question with the user's per-session state: answer text, favorite flag, display
 * mode, answered status and recite flag.
 */
package com.brilavio.carjiji.common.model

import com.brilavio.carjiji.common.db.Question

data class QuestionWrap(val question: Question,
                        var userAnswer: String = "",
                        var favor: Boolean = false,
                        var showAnswerType: ShowAnswerType = ShowAnswerType.NONE,
                        var status: Status = Status.UNANSWERED,
                        var isReciteMode: Boolean = false)  {
    enum class Status{
        RIGHT,
        WRONG,
        UNANSWERED
    }

    /**
     * Recomputed on each read by exact string equality, independent of the stored status field.
     */
    val answerCorrect: Boolean
        get() = userAnswer == question.answer

    enum class ShowAnswerType{
        USER_ANSWER,
        NONE
    }
}
