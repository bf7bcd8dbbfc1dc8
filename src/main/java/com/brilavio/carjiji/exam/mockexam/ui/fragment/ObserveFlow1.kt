package com.brilavio.carjiji.exam.mockexam.ui.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow] with [action] each time the owner's lifecycle reaches [state].
 */
suspend fun <T : Any?> observeFlow1(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<T>,
    action: suspend (T) -> Unit,
) {
    // Collection is cancelled when the owner drops below state and restarted on re-entry; suspends
    // until destroyed.
    owner.lifecycle.repeatOnLifecycle(state) {
        flow.collect { action(it) }
    }
}
