/*
 * Logs a failed public data sync as an error, with its throwable.
 */
package com.brilavio.carjiji.common.viewmodel

import timber.log.Timber

suspend fun syncPublicError(e: Throwable) {
    Timber.e(e, "公共数据同步失败")
}
