/*
 * Read-only snapshot of video UI data: carousel items plus recommended and hot video lists.
 */
package com.brilavio.carjiji.video.viewmodel

import com.brilavio.carjiji.common.model.CarouselItem
import com.brilavio.carjiji.common.model.Video

/**
 * Every list defaults to empty, so VideoUiState() is a valid state with nothing to show.
 */
data class VideoUiState(
    val carouselItems: List<CarouselItem> = emptyList(),
    val recommendVideos: List<Video> = emptyList(),
    val hotVideos: List<Video> = emptyList()
)
