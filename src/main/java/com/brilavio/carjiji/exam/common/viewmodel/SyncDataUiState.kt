/*
 * Immutable sync state: a status plus favor, wrong, complete and transcript counts for lesson1 and
 * lesson4.
 */
package com.brilavio.carjiji.exam.common.viewmodel

/**
 * With no arguments, the status is NotStarted, the name is empty and every count is zero.
 */
data class SyncDataUiState(
    val syncStatus: SyncStatus = SyncStatus.NotStarted(),
    val licenseName: String = "",
    val lesson1FavorCount: Int = 0,
    val lesson1WrongCount: Int = 0,
    val lesson1CompleteCount: Int = 0,
    val lesson1TranscriptCount: Int = 0,
    val lesson4FavorCount: Int = 0,
    val lesson4WrongCount: Int = 0,
    val lesson4CompleteCount: Int = 0,
    val lesson4TranscriptCount: Int = 0
)
