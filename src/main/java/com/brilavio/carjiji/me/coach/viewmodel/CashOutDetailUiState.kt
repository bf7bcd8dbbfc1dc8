/*
 * Holds one cash-out record; it stays null until a load succeeds.
 */
package com.brilavio.carjiji.me.coach.viewmodel

import com.brilavio.carjiji.common.model.CashOut

data class CashOutDetailUiState(
    val cashOut: CashOut? = null,
)
