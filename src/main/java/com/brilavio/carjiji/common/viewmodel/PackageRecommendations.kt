/*
 * Fetches one page of package recommendations for the license currently selected in the model's
 * sp.
 */
package com.brilavio.carjiji.common.viewmodel

import com.brilavio.carjiji.common.api.ApiService
import com.brilavio.carjiji.common.model.Package
import com.brilavio.carjiji.common.model.rsp.base.RspMessage
import com.brilavio.carjiji.common.model.rsp.base.RspPaging

/**
 * License and page are read from the model at call time.
 */
internal suspend fun ApiService.loadPackageRecommendations(model: ProductBuyViewModel): RspMessage<RspPaging.Paging<Package>> {
    return getRecommendPackages(licenseId = model.sp.selectedLicenseId, page = model.page)
}
