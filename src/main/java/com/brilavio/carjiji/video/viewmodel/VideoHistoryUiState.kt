/*
 * Holds the Groupie groups that the video history list renders.
 */
package com.brilavio.carjiji.video.viewmodel

import com.xwray.groupie.Group

data class VideoHistoryUiState(
    val groups: List<Group> = emptyList()
)
