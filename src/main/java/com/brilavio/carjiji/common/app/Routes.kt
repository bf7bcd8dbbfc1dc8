/*
 * Navigation route strings; the detail builders append an id to a path, so orderDetail(42) gives
 * "me/order/42".
 */
package com.brilavio.carjiji.common.app

object Routes {
    const val schools = "me/school"
    const val userSettings = "me/settings/user"

    fun orderDetail(orderId: Int) = "me/order/$orderId"
    fun coachDetail(coachId: Int) = "me/coach/$coachId"
    fun schoolDetail(schoolId: Int) = "me/school/$schoolId"
    fun vipDetail(vipId: Int) = "vip/$vipId"
    fun vipPackage(packageId: Int) = "vip/package/$packageId"
}
