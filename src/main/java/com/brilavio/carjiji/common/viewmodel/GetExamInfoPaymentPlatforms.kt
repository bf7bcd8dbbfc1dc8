/*
 * Requests the payment platform list from the API service, making the same call as
 * getBookletInfoPaymentPlatforms.
 */
package com.brilavio.carjiji.common.viewmodel

import com.brilavio.carjiji.common.api.ApiService
import com.brilavio.carjiji.common.model.PaymentPlatform
import com.brilavio.carjiji.common.model.rsp.base.RspMessage

suspend fun getExamInfoPaymentPlatforms(
    service: ApiService
): RspMessage<List<PaymentPlatform>> {
    return service.paymentPlatforms()
}
