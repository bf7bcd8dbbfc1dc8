/*
 * States of the cancellation countdown: start and in-progress carry the seconds left, and finish
 * carries none.
 */
package com.brilavio.carjiji.me.settings.viewmodel

sealed class CancellationStep1UiState {
    class CountDownStart(val remainSeconds: Int) : CancellationStep1UiState()
    class CountDownInProgress(val remainSeconds: Int) : CancellationStep1UiState()
    object CountDownFinish : CancellationStep1UiState()
}
