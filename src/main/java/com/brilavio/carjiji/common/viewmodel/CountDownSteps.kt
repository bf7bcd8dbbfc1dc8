/*
 * Steps used by ProductBuyViewModel's countdown: one emits each time text as a Normal event, the
 * other resets activity status to NONE.
 */
package com.brilavio.carjiji.common.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun ProductBuyViewModel.emitCountDown(timeStr: String) {
    _countDownEvent.emit(ProductBuyCountDownEvent.Normal(timeStr))
}

internal fun ProductBuyViewModel.resetUiStateAfterCountDown() {
    _uiState.update { it.copy(activityStatus = ActivityStatus.NONE) }
}
