/*
 * Loads a package, then a page of recommended packages, and returns both as a pair.
 */
package com.brilavio.carjiji.common.viewmodel

import com.brilavio.carjiji.common.api.ApiRepository
import com.brilavio.carjiji.common.model.Package
import com.brilavio.carjiji.common.model.rsp.base.RspPaging

internal suspend fun ApiRepository.loadPackageInfo(packageId: Int, model: ProductBuyViewModel): Pair<Package, RspPaging.Paging<Package>> {
    // A null result throws here, so recommendations are never requested without the package.
    val p = http { fetchPackage(packageId) } ?: throw Exception("获取商品信息失败")
    val recommended = http { loadPackageRecommendations(model) }
    return p to recommended
}
