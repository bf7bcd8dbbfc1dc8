/*
 * Fetches one page of recommendations for the model's lesson through the booklet endpoint.
 */
package com.brilavio.carjiji.common.viewmodel

import com.brilavio.carjiji.common.api.ApiService
import com.brilavio.carjiji.common.db.Booklet
import com.brilavio.carjiji.common.model.rsp.base.RspMessage
import com.brilavio.carjiji.common.model.rsp.base.RspPaging

/**
 * Sends the same request as loadBookletRecommendations, so its results are Booklet pages.
 */
internal suspend fun ApiService.loadExamRecommendations(model: ProductBuyViewModel): RspMessage<RspPaging.Paging<Booklet>> {
    return recommendBooklets(lessonId = model.lessonId, page = model.page)
}
