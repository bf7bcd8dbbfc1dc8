/*
 * Places a prepay order for the exam product held in the payment view model and returns the
 * response unwrapped.
 */
package com.brilavio.carjiji.common.viewmodel

import com.brilavio.carjiji.common.api.ApiService
import com.brilavio.carjiji.common.model.OrderPrepayResult
import com.brilavio.carjiji.common.model.req.ReqOrderPrepay
import com.brilavio.carjiji.common.model.rsp.base.RspMessage

suspend fun getExamInfoPrepayResult(
    service: ApiService,
    model: ProductPaymentViewModel
): RspMessage<OrderPrepayResult> {
    // The model's product type, product id and activity id are read at call time, so they must be
    // set beforehand.
    return service.prepayOrder(
        ReqOrderPrepay(
            productType = model.productType,
            productId = model.productId,
            activityId = model.activityId
        )
    )
}
