/*
 * Launches a coroutine that collects the flow, running the action with each value as its receiver.
 */
package com.brilavio.carjiji.common.ui.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun <T> CoroutineScope.ProductBuyFragmentObserve5(
    flow: Flow<T>,
    action: suspend T.() -> Unit
) =launch {
        // Runs until the flow completes or the returned job is cancelled.
        flow.collect { action(it) }
}
