/*
 * Holds optional profile fields for the settings screen, each null by default.
 */
package com.brilavio.carjiji.me.settings.viewmodel

data class UserSettingsUiState(
    val nickname: String? = null,
    val birthday: String? = null,
    val gender: String? = null,
    val occupation: String? = null,
)
