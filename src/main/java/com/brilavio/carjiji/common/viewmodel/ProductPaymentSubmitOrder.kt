/*
 * Builds an order-submission request from the chosen payment platform and a product payment view
 * model's current state, then sends it through submitOrder and returns its response.
 */
package com.brilavio.carjiji.common.viewmodel

import com.brilavio.carjiji.common.api.ApiService
import com.brilavio.carjiji.common.model.OrderSubmitResult
import com.brilavio.carjiji.common.model.PaymentPlatform
import com.brilavio.carjiji.common.model.req.ReqOrderSubmit
import com.brilavio.carjiji.common.model.rsp.base.RspMessage

/**
 * 提交购买下单
 */
internal suspend fun ApiService.submitProductOrder(
    paymentPlatform: PaymentPlatform,
    viewModel: ProductPaymentViewModel,
): RspMessage<OrderSubmitResult> {
    // Only the WeChat and AliPay symbols map to pay types 1 and 2; any other symbol throws before
    // a request is built, so callers must catch it.
    val type = when (paymentPlatform.symbol) {
        "WeChat" -> 1
        "AliPay" -> 2
        else -> throw Exception("支付方式异常") // 预期之外的支付方式
    }
    val reqOrderSubmit = ReqOrderSubmit(
        price = viewModel._uiState.value.payPrice,
        productType = viewModel.productType,
        productId = viewModel.productId,
        payType = type,
        couponId = viewModel.selectedCouponId,
        activityId = viewModel.activityId,
        vipId = viewModel.vipId,
    )
    return submitOrder(reqOrderSubmit)
}
