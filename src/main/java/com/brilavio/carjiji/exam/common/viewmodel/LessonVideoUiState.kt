/*
 * Immutable UI state holding the selected tab position, which defaults to 0.
 */
package com.brilavio.carjiji.exam.common.viewmodel

data class LessonVideoUiState(
    val selectedTabPosition: Int = 0
)
