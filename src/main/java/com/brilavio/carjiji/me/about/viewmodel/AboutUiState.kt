/*
 * The about screen's state: whether a newer app version exists, false by default.
 */
package com.brilavio.carjiji.me.about.viewmodel

data class AboutUiState(
    val hasNewVersion: Boolean = false,
)
