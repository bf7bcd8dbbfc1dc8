/*
 * Logs a failed private data sync as an error together with its cause; the flow collector argument
 * is not used.
 */
package com.brilavio.carjiji.common.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class PrivateSyncFailureLogger {
    suspend operator fun invoke(collector: FlowCollector<Unit>, cause: Throwable) {
        Timber.e(cause, "个人数据同步失败")
    }
}
