package com.brilavio.carjiji.video.ui.popup

import android.view.View
import com.brilavio.carjiji.common.model.Province

/**
 * 省市选择弹窗的回调
 */
interface MyCityPickerListener {
    /**
     * The confirmed choice; v is the confirm button.
     */
    fun onCityConfirm(province: Province, city: Province.City, v: View)

    /**
     * The wheels moved to another city; nothing is chosen yet.
     */
    fun onCityChange(province: Province, city: Province.City)

    fun onCancel()
}
