/*
 * One-time events for the redeem code page: show a code's redeemable products, or report a
 * successful redemption.
 */
package com.brilavio.carjiji.me.redeem.viewmodel

import com.brilavio.carjiji.common.model.RedeemProduct

/**
 * @desc: 兑换码页面的UI事件
 **/
sealed class RedeemZoneUiEvent {

    class ShowRedemptionInfo(
        val redeemCode: String,
        val redeemProducts: List<RedeemProduct>
    ) : RedeemZoneUiEvent()

    object RedeemSucceed : RedeemZoneUiEvent()
}
