/*
 * Order list view model whose request passes orderStatus 2.
 */
package com.brilavio.carjiji.me.order.viewmodel

import android.app.Application

class OrderCloseViewModel(app: Application) : BaseOrderViewModel(app) {
    override val orderStatus: Int = 2
}
