/*
 * Immutable snapshot of coupon counts per product category plus a flag for unused coupons; every
 * field defaults to zero or false, so CouponUiState() is the empty state.
 */
package com.brilavio.carjiji.me.coupon.viewmodel

data class CouponUiState(
    /** 全部优惠券数量，数据 */
    val allCount: Int = 0,
    /** 超值套餐优惠券数量，数据 */
    val compoundCount: Int = 0,
    /** 服务套餐优惠券数量，数据 */
    val packageCount: Int = 0,
    /**视频课程优惠券数量，数据 */
    val videoCount: Int = 0,
    /** 练习册优惠券数量，数据 */
    val bookletCount: Int = 0,
    /** 模拟考优惠券数量，数据 */
    val examCount: Int = 0,
    /** 是否有未使用优惠券 */
    val hasPendingCoupons: Boolean = false
)
