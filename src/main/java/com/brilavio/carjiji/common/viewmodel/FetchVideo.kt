/*
 * Forwards a video id to ApiService.video and returns its wrapped response unchanged.
 */
package com.brilavio.carjiji.common.viewmodel

import com.brilavio.carjiji.common.api.ApiService
import com.brilavio.carjiji.common.model.Video
import com.brilavio.carjiji.common.model.rsp.base.RspMessage

internal suspend fun ApiService.fetchVideo(videoId: Int): RspMessage<Video> = video(videoId)
