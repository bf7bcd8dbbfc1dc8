/*
 * Fetches a single package by id, returning the RspMessage for callers to unwrap.
 */
package com.brilavio.carjiji.common.viewmodel

import com.brilavio.carjiji.common.api.ApiService
import com.brilavio.carjiji.common.model.Package
import com.brilavio.carjiji.common.model.rsp.base.RspMessage

internal suspend fun ApiService.fetchPackage(packageId: Int): RspMessage<Package> = getPackage(packageId)
