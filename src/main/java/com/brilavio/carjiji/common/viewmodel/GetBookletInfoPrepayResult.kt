/*
 * Places a prepay order for the product held in the payment view model and returns the service's
 * response unwrapped.
 */
package com.brilavio.carjiji.common.viewmodel

import com.brilavio.carjiji.common.api.ApiService
import com.brilavio.carjiji.common.model.OrderPrepayResult
import com.brilavio.carjiji.common.model.req.ReqOrderPrepay
import com.brilavio.carjiji.common.model.rsp.base.RspMessage

suspend fun getBookletInfoPrepayResult(
    service: ApiService,
    model: ProductPaymentViewModel
): RspMessage<OrderPrepayResult> {
    // The request is built from the model's product type, product id and activity id, read at the
    // moment of the call.
    return service.prepayOrder(
        ReqOrderPrepay(
            productType = model.productType,
            productId = model.productId,
            activityId = model.activityId,
        )
    )
}
