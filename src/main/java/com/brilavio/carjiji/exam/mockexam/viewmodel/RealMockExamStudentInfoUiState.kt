/*
 * Student details for display, each a string that defaults to empty.
 */
package com.brilavio.carjiji.exam.mockexam.viewmodel

data class RealMockExamStudentInfoUiState(
    val userAvatar:String = "",
    val userName:String = "",
    val userSex: String = "",
    val license: String = "",
    val lesson: String = ""
)
