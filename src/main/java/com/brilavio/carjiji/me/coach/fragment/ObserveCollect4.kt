/*
 * Collects the flow, awaiting action on each value before taking the next.
 */
package com.brilavio.carjiji.me.coach.fragment

import kotlinx.coroutines.flow.Flow

internal suspend fun <T> Flow<T>.observeCollect4(action: suspend (T) -> Unit) {
    collect { action(it) }
}
