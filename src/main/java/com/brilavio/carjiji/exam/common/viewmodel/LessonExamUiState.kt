/*
 * Immutable state holding practice counts and a nullable last mock exam score.
 */
package com.brilavio.carjiji.exam.common.viewmodel

data class LessonExamUiState(
    val isLesson1: Boolean = true,
    val allPracticeCount: Int = 0,
    val donePracticeCount: Int = 0,
    val lastMockExamScore: Int? = null,
)
