/*
 * Runs observeCollect2 only while owner is at least state, starting collection again each time it
 * returns.
 */
package com.brilavio.carjiji.me.coach.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun <T> Flow<T>.observeRepeat2(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    action: suspend (T) -> Unit
) {
    // Suspends until the lifecycle is destroyed; dropping below state cancels the running
    // collection.
    owner.lifecycle.repeatOnLifecycle(state) { observeCollect2(action) }
}
