/*
 * Holds the show/hide flags for the new password fields; both start hidden.
 */
package com.brilavio.carjiji.me.settings.viewmodel

data class ModifyPasswordStep2UiState(
    val passwordVisible: Boolean = false,
    val passwordRepeatVisible: Boolean = false
)
