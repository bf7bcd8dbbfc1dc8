/*
 * Requests bought records for the selected license with product type null.
 */
package com.brilavio.carjiji.exam.common.viewmodel

import android.app.Application

class BoughtRecordAllViewModel(app: Application) : BaseBoughtRecordViewModel(app) {
    override val productType: Int? = null
}
