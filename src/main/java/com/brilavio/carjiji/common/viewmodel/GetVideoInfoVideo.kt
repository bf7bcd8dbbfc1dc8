/*
 * Fetches one video by the id fixed at construction and returns the service's wrapped response
 * unchanged.
 */
package com.brilavio.carjiji.common.viewmodel

import com.brilavio.carjiji.common.api.ApiService
import com.brilavio.carjiji.common.model.Video
import com.brilavio.carjiji.common.model.rsp.base.RspMessage

internal class GetVideoInfoVideo(private val videoId: Int) {
    suspend operator fun invoke(service: ApiService): RspMessage<Video> {
        return service.video(videoId)
    }
}
