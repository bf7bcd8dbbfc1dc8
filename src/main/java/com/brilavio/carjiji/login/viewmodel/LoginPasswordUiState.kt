/*
 * Holds the password login screen's agreement and password-visibility flags, both off by default.
 */
package com.brilavio.carjiji.login.viewmodel

data class LoginPasswordUiState(
    val agree: Boolean = false,
    val passwordVisible: Boolean = false,
)
