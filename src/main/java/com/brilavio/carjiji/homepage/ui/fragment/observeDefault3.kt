/*
 * Runs action on each flow value only while the owner's lifecycle is at least the given state.
 */
package com.brilavio.carjiji.homepage.ui.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

public suspend inline fun <T> LifecycleOwner.observeDefault3(
    state: Lifecycle.State,
    flow: Flow<T>,
    noinline action: suspend (T) -> Unit,
) {
    // Collection is cancelled when the state is left and restarts from scratch on re-entry; this
    // returns only once the lifecycle is destroyed.
    lifecycle.repeatOnLifecycle(state) {
        flow.observeDefault3Flow(action)
    }
}
