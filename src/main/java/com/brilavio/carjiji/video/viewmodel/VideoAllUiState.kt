/*
 * Holds the three video lists a screen shows, each empty until filled.
 */
package com.brilavio.carjiji.video.viewmodel

import com.brilavio.carjiji.common.model.Video

data class VideoAllUiState(
    val commonVideos: List<Video> = listOf(),
    val lesson2Videos: List<Video> = listOf(),
    val lesson3Videos: List<Video> = listOf()
)
