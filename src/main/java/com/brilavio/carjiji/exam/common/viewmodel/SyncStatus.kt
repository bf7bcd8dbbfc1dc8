/*
 * Models the sync screen's three phases, each carrying its timestamp or progress.
 */
package com.brilavio.carjiji.exam.common.viewmodel

sealed class SyncStatus {
    class NotStarted(val lastSyncTime: String? = null) : SyncStatus()

    class InSync(val progress: Int) : SyncStatus()

    class Finish(val lastSyncTime: String) : SyncStatus()
}
