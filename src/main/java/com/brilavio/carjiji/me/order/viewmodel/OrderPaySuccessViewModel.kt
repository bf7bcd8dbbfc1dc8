/*
 * Supplies the fixed order status 1 to the inherited BaseOrderViewModel behavior.
 */
package com.brilavio.carjiji.me.order.viewmodel

import android.app.Application

class OrderPaySuccessViewModel(app: Application) : BaseOrderViewModel(app) {
    override val orderStatus: Int?
        get() = 1
}
