/*
 * Fetches the user's coupons valid for the view model's product at the given pay price, making the
 * same call as getBookletInfoValidCoupons.
 */
package com.brilavio.carjiji.common.viewmodel

import com.brilavio.carjiji.common.api.ApiService
import com.brilavio.carjiji.common.model.Coupon
import com.brilavio.carjiji.common.model.rsp.base.RspMessage

suspend fun getExamInfoValidCoupons(
    service: ApiService,
    model: ProductPaymentViewModel,
    payPrice: String
): RspMessage<List<Coupon>> {
    return service.userValidCoupons(model.productType, model.productId, payPrice)
}
