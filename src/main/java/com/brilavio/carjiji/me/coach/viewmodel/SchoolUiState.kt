/*
 * Immutable UI state with a single mode that starts as SchoolUiMode.NOT_SELECTABLE.
 */
package com.brilavio.carjiji.me.coach.viewmodel

data class SchoolUiState(
    val uiMode: SchoolUiMode = SchoolUiMode.NOT_SELECTABLE
)
