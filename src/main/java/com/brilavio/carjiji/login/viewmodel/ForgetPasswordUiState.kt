/*
 * Immutable state with two password visibility flags, both hidden by default.
 */
package com.brilavio.carjiji.login.viewmodel

data class ForgetPasswordUiState(
    val passwordVisible: Boolean = false,
    val passwordRepeatVisible: Boolean = false,
)
