/*
 * Forwards a coupon id to ApiService.receiveCoupon, returning its response with an untyped list.
 */
package com.brilavio.carjiji.common.viewmodel

import com.brilavio.carjiji.common.api.ApiService
import com.brilavio.carjiji.common.model.rsp.base.RspMessage

internal suspend fun ApiService.receiveCouponResult(couponId: Int): RspMessage<List<*>> =
    receiveCoupon(couponId)
