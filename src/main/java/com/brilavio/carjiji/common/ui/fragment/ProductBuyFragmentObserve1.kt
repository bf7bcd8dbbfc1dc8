package com.brilavio.carjiji.common.ui.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

// Collects the flow with the action each time the owner's lifecycle reaches the given state.
fun <T> CoroutineScope.ProductBuyFragmentObserve1(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<T>,
    action: suspend T.() -> Unit
) =launch {
    // Collection is cancelled when the lifecycle drops below state and restarts on return, so a
    // cold flow re-emits from the start.
    owner.lifecycle.repeatOnLifecycle(state) {
        flow.collect { action(it) }
    }
}
