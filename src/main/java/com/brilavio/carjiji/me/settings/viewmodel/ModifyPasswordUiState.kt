package com.brilavio.carjiji.me.settings.viewmodel

/**
 * Like the step-two state, with an added flag for the old-password field.
 */
data class ModifyPasswordUiState(
    val passwordOldVisible: Boolean = false,
    val passwordVisible: Boolean = false,
    val passwordRepeatVisible: Boolean = false
)
