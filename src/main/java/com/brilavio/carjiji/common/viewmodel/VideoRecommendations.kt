/*
 * Fetches one page of video recommendations filtered by both the selected license and the lesson.
 */
package com.brilavio.carjiji.common.viewmodel

import com.brilavio.carjiji.common.api.ApiService
import com.brilavio.carjiji.common.model.Video
import com.brilavio.carjiji.common.model.rsp.base.RspMessage
import com.brilavio.carjiji.common.model.rsp.base.RspPaging

/**
 * All three arguments come from the model when called, so the model's current page decides which
 * page is returned.
 */
internal suspend fun ApiService.loadVideoRecommendations(model: ProductBuyViewModel): RspMessage<RspPaging.Paging<Video>> {
    return recommendVideos(
        licenseId = model.sp.selectedLicenseId,
        lessonId = model.lessonId,
        page = model.page
    )
}
