/*
 * Holds lesson and user names; both default to empty strings.
 */
package com.brilavio.carjiji.exam.mockexam.viewmodel

data class RealMockExamOverviewUiState(
    val lessonName:String = "",
    val userName:String = "",
)
