/*
 * Fetches the user's exams for one license id from the API service.
 */
package com.brilavio.carjiji.common.viewmodel

import com.brilavio.carjiji.common.api.ApiService

suspend fun fetchUserExams(service: ApiService, licenseId: Int) = service.userExams(licenseId)
