/*
 * Holds the homepage's VIP package list and the selected package index.
 */
package com.brilavio.carjiji.homepage.viewmodel

import com.brilavio.carjiji.common.model.VipPackage

data class HomepageUiState(
    val vipPackages: List<VipPackage> = emptyList(),
    val currentIndex: Int = 0
)
