/*
 * Builds a prepay order request from the payment view model and returns the service's wrapped
 * prepay result.
 */
package com.brilavio.carjiji.common.viewmodel

import com.brilavio.carjiji.common.api.ApiService
import com.brilavio.carjiji.common.model.OrderPrepayResult
import com.brilavio.carjiji.common.model.req.ReqOrderPrepay
import com.brilavio.carjiji.common.model.rsp.base.RspMessage

/**
 * The view model's fields are read on each invoke, so a call uses their values at that moment, not
 * at construction.
 */
internal class GetPackageInfoOrderPrepayResult(private val viewModel: ProductPaymentViewModel) {
    suspend operator fun invoke(service: ApiService): RspMessage<OrderPrepayResult> {
        // The third constructor argument keeps its default value
        val prepay = ReqOrderPrepay(
            productType = viewModel.productType,
            productId = viewModel.productId,
            activityId = viewModel.activityId
        )
        return service.prepayOrder(prepay)
    }
}
