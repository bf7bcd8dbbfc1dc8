/*
 * Binds the shared bought-record view model to product type 1.
 */
package com.brilavio.carjiji.exam.common.viewmodel

import android.app.Application

class BoughtRecordBookletViewModel(app: Application) : BaseBoughtRecordViewModel(app) {

    override val productType: Int = 1

}
