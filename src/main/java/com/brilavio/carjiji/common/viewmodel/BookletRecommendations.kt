/*
 * Fetches one page of booklet recommendations for the lesson held by a ProductBuyViewModel.
 */
package com.brilavio.carjiji.common.viewmodel

import com.brilavio.carjiji.common.api.ApiService
import com.brilavio.carjiji.common.db.Booklet
import com.brilavio.carjiji.common.model.rsp.base.RspMessage
import com.brilavio.carjiji.common.model.rsp.base.RspPaging

/**
 * Lesson and page are read from the model at call time.
 */
internal suspend fun ApiService.loadBookletRecommendations(model: ProductBuyViewModel): RspMessage<RspPaging.Paging<Booklet>> {
    return recommendBooklets(lessonId = model.lessonId, page = model.page)
}
