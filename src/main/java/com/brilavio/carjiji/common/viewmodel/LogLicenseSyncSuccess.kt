/*
 * Logs a license sync success at debug level and ignores its Unit argument.
 */
package com.brilavio.carjiji.common.viewmodel

import timber.log.Timber

suspend fun logLicenseSyncSuccess(unit: Unit) = Timber.d("证件信息同步成功")
