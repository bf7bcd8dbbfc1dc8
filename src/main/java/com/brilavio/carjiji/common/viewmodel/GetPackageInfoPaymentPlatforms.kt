/*
 * Wraps the payment platform lookup as a callable object; each invoke makes one service request
 * and returns its wrapped list.
 */
package com.brilavio.carjiji.common.viewmodel

import com.brilavio.carjiji.common.api.ApiService
import com.brilavio.carjiji.common.model.PaymentPlatform
import com.brilavio.carjiji.common.model.rsp.base.RspMessage

internal class GetPackageInfoPaymentPlatforms {
    suspend operator fun invoke(service: ApiService): RspMessage<List<PaymentPlatform>> {
        return service.paymentPlatforms()
    }
}
