/*
 * Runs a ten-second countdown for the first cancellation step and publishes each state through a
 * read-only StateFlow. The flow starts as CountDownStart(10), so collectors have a value before
 * startCountDown is called.
 */
package com.brilavio.carjiji.me.settings.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.brilavio.carjiji.common.viewmodel.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CancellationStep1ViewModel(app: Application) : BaseViewModel(app) {
    private val _uiState =
        MutableStateFlow<CancellationStep1UiState>(CancellationStep1UiState.CountDownStart(10))
    val uiState: StateFlow<CancellationStep1UiState> = _uiState.asStateFlow()

    // Counts down from 10 to 1, one step per second, then reports the finish.
    fun startCountDown() {
        // Each call launches a new coroutine; two calls run two loops writing the same flow.
        viewModelScope.launch(Dispatchers.IO) {
            // Replaced by CountDownInProgress(10) without suspending, so a conflating collector
            // may only see the latter.
            _uiState.value = CancellationStep1UiState.CountDownStart(10)
            (10 downTo 1).forEach { pos ->
                _uiState.value = CancellationStep1UiState.CountDownInProgress(pos)
                delay(1000)
            }
            // Set after the tenth one-second delay, about ten seconds after launch; if
            // viewModelScope is cancelled, the loop stops at a delay and this is never set.
            _uiState.value = CancellationStep1UiState.CountDownFinish
        }
    }
}
