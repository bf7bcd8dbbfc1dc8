package com.brilavio.carjiji.common.viewmodel

import com.brilavio.carjiji.common.model.VipPackage

/**
 * vip 套餐集合
 *
 * @param vipPackages vip套餐集合
 * @param currentIndex 当前显示的页面 index
 */
data class VipUiState(
    val vipPackages: List<VipPackage> = emptyList(),
    val currentIndex: Int = 0,
)
