/*
 * Logs a license sync failure at error level with the throwable; the collector receiver goes
 * unused, so nothing is emitted.
 */
package com.brilavio.carjiji.common.viewmodel

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

suspend fun FlowCollector<Unit>.logLicenseSyncFailure(e: Throwable) =
    Timber.e(e, "证件信息同步失败")
