/*
 * Runs the action on each value the flow emits, suspending until the flow completes.
 */
package com.brilavio.carjiji.exam.mockexam.ui.fragment

import kotlinx.coroutines.flow.Flow

suspend fun <T> initDataCollectFirst(flow: Flow<T>, action: suspend (T) -> Unit) =
    flow.collect { action(it) }
