/*
 * Binds the shared bought-record view model to product type 2.
 */
package com.brilavio.carjiji.exam.common.viewmodel

import android.app.Application

class BoughtRecordVideoViewModel(app: Application) : BaseBoughtRecordViewModel(app) {

    override val productType: Int = 2

}
