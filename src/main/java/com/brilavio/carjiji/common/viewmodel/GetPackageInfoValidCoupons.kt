/*
 * Requests the user's valid coupons for the view model's product at a pay price fixed per
 * instance; product type and id are read from the view model on each call.
 */
package com.brilavio.carjiji.common.viewmodel

import com.brilavio.carjiji.common.api.ApiService
import com.brilavio.carjiji.common.model.Coupon
import com.brilavio.carjiji.common.model.rsp.base.RspMessage

internal class GetPackageInfoValidCoupons(private val viewModel: ProductPaymentViewModel,
                                          private val payPrice: String) {
    suspend operator fun invoke(service: ApiService): RspMessage<List<Coupon>> {
        return service.userValidCoupons(viewModel.productType, viewModel.productId, payPrice)
    }
}
