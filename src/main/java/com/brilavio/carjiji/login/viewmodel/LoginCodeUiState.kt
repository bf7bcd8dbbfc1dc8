/*
 * Immutable state with a single agreement flag, false by default.
 */
package com.brilavio.carjiji.login.viewmodel

data class LoginCodeUiState(
    val agree: Boolean = false,
)
