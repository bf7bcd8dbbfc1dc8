/*
 * Holds what the video detail screen shows, with defaults standing for the empty state before data
 * arrives.
 */
package com.brilavio.carjiji.video.viewmodel

import com.brilavio.carjiji.common.model.RecommendProduct

data class VideoDetailUiState(
    val productName: String = "",
    val productDesc: String = "",
    val productEndAt: String? = null,
    val productContent: String = "",
    val fullThumb: String? = null,
    val fullUrl: String? = null,
    val lastPlayTime: Int = 0,
    val recommendProducts: List<RecommendProduct> = emptyList()
)
