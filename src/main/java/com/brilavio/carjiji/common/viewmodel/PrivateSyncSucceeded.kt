/*
 * Writes a debug log when a private data sync finishes with its Unit result.
 */
package com.brilavio.carjiji.common.viewmodel

import timber.log.Timber

internal class PrivateSyncSucceeded {
    suspend operator fun invoke(results: Unit) {
        Timber.d("个人数据同步成功")
    }
}
