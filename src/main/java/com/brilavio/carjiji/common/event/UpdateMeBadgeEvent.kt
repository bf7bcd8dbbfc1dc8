package com.brilavio.carjiji.common.event

/**
 * 更新“我的”页面优惠券提示角标
 */
class UpdateMeBadgeEvent(val pendingCouponCount: Int)
