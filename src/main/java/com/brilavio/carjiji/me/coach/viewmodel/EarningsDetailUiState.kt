/*
 * Immutable text fields for one detail screen, all defaulting to empty, with hasOrder defaulting
 * to true.
 */
package com.brilavio.carjiji.me.coach.viewmodel

data class EarningsDetailUiState(
    val money: String = "",
    val source: String = "",
    val account: String = "",
    val orderNo: String = "",
    val createTime: String = "",
    val hasOrder: Boolean = true
)
