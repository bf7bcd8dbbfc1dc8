/*
 * Immutable screen state holding a list of cash accounts, empty by default.
 */
package com.brilavio.carjiji.me.coach.viewmodel

import com.brilavio.carjiji.common.model.CashAccount

data class CashAccountUiState(
    val cashAccounts: List<CashAccount> = emptyList(),
)
