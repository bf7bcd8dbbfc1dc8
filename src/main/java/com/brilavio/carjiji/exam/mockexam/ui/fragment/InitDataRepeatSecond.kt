/*
 * Collects the flow while the lifecycle is at least minState, cancels collection below that state
 * and restarts it on return, suspending until the lifecycle is destroyed.
 */
package com.brilavio.carjiji.exam.mockexam.ui.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun <T> LifecycleOwner.initDataRepeatSecond(
    minState: Lifecycle.State,
    flow: Flow<T>,
    action: suspend (T) -> Unit
) = lifecycle.repeatOnLifecycle(minState) { initDataCollectSecond(flow, action) }
