/*
 * Collects the flow in the caller's coroutine, handing each value to action in order until
 * completion.
 */
package com.brilavio.carjiji.homepage.ui.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public suspend fun <T> Flow<T>.observeDefault1Flow(action: suspend (T) -> Unit) {
    collect(
        FlowCollector { value -> action(value) }
    )
}
