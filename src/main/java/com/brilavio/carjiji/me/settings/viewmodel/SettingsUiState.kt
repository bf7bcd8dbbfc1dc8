package com.brilavio.carjiji.me.settings.viewmodel

/**
 * Settings screen state; isLogin is false unless a value is supplied.
 */
data class SettingsUiState(val isLogin: Boolean = false)
