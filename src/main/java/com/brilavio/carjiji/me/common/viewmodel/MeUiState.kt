package com.brilavio.carjiji.me.common.viewmodel

import com.brilavio.carjiji.common.model.Vip

/**
 * 个人中心页面的 UI 状态数据类。
 *
 * @property isLogin 是否已登录。
 * @property vipPackages 当前可用的会员套餐列表。
 * @property pendingCouponCount 待使用的优惠券数量。
 * @property hasNewVersion 是否有新版本可升级。
 */
data class MeUiState(
    val isLogin: Boolean = false,
    val vipPackages: List<Vip> = emptyList(),
    val pendingCouponCount: Int = 0,
    val hasNewVersion: Boolean = false,
)
