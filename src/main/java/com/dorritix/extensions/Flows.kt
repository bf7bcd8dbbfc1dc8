/*
 * Collects a flow in the owner's lifecycle scope, restarting collection each time the lifecycle
 * reaches the given state and cancelling it when the lifecycle falls below that state.
 */
package com.dorritix.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collect the [Flow] specifying the [action] and the [state].
 */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.observe(owner: LifecycleOwner, state: Lifecycle.State, action: suspend (T) -> Unit) {
    owner.lifecycleScope.launch {
        owner.lifecycle.repeatOnLifecycle(state) {
            // The action is cast to its raw two-argument form so FlowCollectorSam can call it with
            // the collector's continuation.
            this@observe.collect(FlowCollectorSam(action as Function2<Any?, Continuation<Unit>, Any?>))
        }
    }
}
