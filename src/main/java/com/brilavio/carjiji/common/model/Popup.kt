package com.brilavio.carjiji.common.model

/**
 * Activity popup with its items; symbol picks which screen shows it.
 */
data class Popup(
    val items: List<PopupItem>? = null,
)
