/*
 * Asks the API service for license types and returns its result unchanged.
 */
package com.brilavio.carjiji.common.viewmodel

import com.brilavio.carjiji.common.api.ApiService

suspend fun fetchLicenseTypes(service: ApiService) = service.licenseTypes()
