/*
 * Payment events: WeChat carries a PayReq, while AliPay carries an order string that may be null.
 */
package com.brilavio.carjiji.common.viewmodel

import com.tencent.mm.opensdk.modelpay.PayReq

sealed class ProductPaymentUiEvent {
    class WeChat(val payReq: PayReq) : ProductPaymentUiEvent()
    class AliPay(val orderInfo: String?) : ProductPaymentUiEvent()
}
