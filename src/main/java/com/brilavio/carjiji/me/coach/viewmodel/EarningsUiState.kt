/*
 * Earnings figures kept as display strings, each defaulting to "0.00", plus a list of Groupie
 * groups.
 */
package com.brilavio.carjiji.me.coach.viewmodel

import com.xwray.groupie.Group

data class EarningsUiState(
    val todayEarnings: String = "0.00",
    val totalEarnings: String = "0.00",
    val surplusEarnings: String = "0.00",
    val groups: List<Group> = listOf()
)
