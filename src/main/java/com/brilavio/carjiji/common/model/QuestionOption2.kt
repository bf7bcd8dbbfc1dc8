/*
 * An option's two labels plus flags for judge questions and clickability.
 */
package com.brilavio.carjiji.common.model

data class QuestionOption2(
    val number: String,
    val englishNumber: String,
    val isJudge: Boolean,
    val clickable: Boolean
)
