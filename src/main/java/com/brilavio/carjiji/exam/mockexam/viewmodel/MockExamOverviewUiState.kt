/*
 * Mock exam overview state; every field defaults to empty text or zero.
 */
package com.brilavio.carjiji.exam.mockexam.viewmodel

data class MockExamOverviewUiState(
    val title: String = "",
    val lessonName: String = "",
    val questionCount: Int = 0,
    val examTime: Int = 0,
    val fullMark: Int = 0,
    val passMark: Int = 0
)
