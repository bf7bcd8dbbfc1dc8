/*
 * Fetches one package by the id fixed at construction; the same id is requested again on every
 * invoke.
 */
package com.brilavio.carjiji.common.viewmodel

import com.brilavio.carjiji.common.api.ApiService
import com.brilavio.carjiji.common.model.Package
import com.brilavio.carjiji.common.model.rsp.base.RspMessage

internal class GetPackageInfoPkg(private val packageId: Int) {
    suspend operator fun invoke(service: ApiService): RspMessage<Package> {
        return service.getPackage(packageId)
    }
}
