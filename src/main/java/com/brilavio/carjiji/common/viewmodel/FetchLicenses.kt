/*
 * Fetches the license list straight from the API service, with no transformation.
 */
package com.brilavio.carjiji.common.viewmodel

import com.brilavio.carjiji.common.api.ApiService

suspend fun fetchLicenses(service: ApiService) = service.licenses()
