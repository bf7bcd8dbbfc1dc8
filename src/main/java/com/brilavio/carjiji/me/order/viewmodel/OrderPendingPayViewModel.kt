/*
 * Supplies the fixed order status 0 to the inherited BaseOrderViewModel behavior.
 */
package com.brilavio.carjiji.me.order.viewmodel

import android.app.Application

class OrderPendingPayViewModel(app: Application) : BaseOrderViewModel(app) {
    override val orderStatus: Int?
        get() = 0
}
