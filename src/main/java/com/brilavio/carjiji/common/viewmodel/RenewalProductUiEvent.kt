/*
 * Events that pick the renewal flow's next step: log in, use the product, or buy it. Each event
 * carries the type and product id.
 */
package com.brilavio.carjiji.common.viewmodel

import com.brilavio.carjiji.common.ui.fragment.base.FunctionType

/**
 * 续期商品界面事件
 */
sealed class RenewalProductUiEvent {
    class NeedLogin(val functionType: FunctionType, val productId: Int) : RenewalProductUiEvent()
    class CanUse(val productType: FunctionType, val productId: Int) : RenewalProductUiEvent()
    class UnPaid(val productType: FunctionType, val productId: Int) : RenewalProductUiEvent()
}
