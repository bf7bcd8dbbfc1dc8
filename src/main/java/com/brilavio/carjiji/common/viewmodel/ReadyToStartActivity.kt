/*
 * Waits the given delay, then marks the activity as in progress and starts the countdown.
 */
package com.brilavio.carjiji.common.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun ProductBuyViewModel.readyToStartActivity(delayMillis: Long) {
    delay(delayMillis)
    // The status change and the countdown start both run on the main dispatcher.
    withContext(Dispatchers.Main) {
        _uiState.update { it.copy(activityStatus = ActivityStatus.IN_PROGRESS) }
        startCountDown()
    }
}
