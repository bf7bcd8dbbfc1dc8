/*
 * Holds the video lists for one screen, each empty by default.
 */
package com.brilavio.carjiji.video.viewmodel

import com.brilavio.carjiji.common.model.Video

data class VideoMyUiState(
    val commonVideos: List<Video> = emptyList(),
    val lesson2Videos:List<Video> = emptyList(),
    val lesson3Videos:List<Video> = emptyList(),
)
