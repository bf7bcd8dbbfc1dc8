package com.brilavio.carjiji.common.viewmodel

// Waits two seconds, then always allows another retry.
suspend fun delayLicenseSyncRetry(e: Throwable): Boolean =
    kotlinx.coroutines.delay(2000).let { true }
