/*
 * Order list view model whose request passes a null orderStatus.
 */
package com.brilavio.carjiji.me.order.viewmodel

import android.app.Application

class OrderAllViewModel(app: Application) : BaseOrderViewModel(app) {
    override val orderStatus: Int? = null
}
