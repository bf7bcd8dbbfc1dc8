/*
 * Runs the action on each flow value in turn, until the flow ends or is cancelled.
 */
package com.brilavio.carjiji.video.ui.fragment

import kotlinx.coroutines.flow.Flow

suspend fun <T> VideoDetailFragment.initDataObserve2Collect(flow: Flow<T>, action: suspend (T) -> Unit) {
    flow.collect { value -> action(value) }
}
