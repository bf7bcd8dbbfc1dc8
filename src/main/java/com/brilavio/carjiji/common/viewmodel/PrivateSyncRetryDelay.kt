/*
 * Pauses two seconds on any failure, then returns true whatever the cause.
 */
package com.brilavio.carjiji.common.viewmodel

import kotlinx.coroutines.delay

internal class PrivateSyncRetryDelay {
    suspend operator fun invoke(cause: Throwable): Boolean {
        delay(2000)
        return true
    }
}
