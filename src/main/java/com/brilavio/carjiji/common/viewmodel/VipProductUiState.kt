/*
 * Immutable screen state holding one package's name and its products.
 */
package com.brilavio.carjiji.common.viewmodel

import com.brilavio.carjiji.common.model.PackageProduct

data class VipProductUiState(
    val vipName: String = "",
    val products: List<PackageProduct> = emptyList()
)
