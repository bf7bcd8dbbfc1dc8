/*
 * One answer option with two labels and its text, plus a Status covering answer correctness or
 * multi-select mode.
 */
package com.brilavio.carjiji.common.model

data class QuestionOption(
    val number: String,
    val englishNumber: String,
    val question: String,
    val status: Status
) {
    enum class Status {
        RIGHT,
        USER_RIGHT,
        USER_WRONG,
        UNANSWERED,
        MULTI_SELECT
    }
}
