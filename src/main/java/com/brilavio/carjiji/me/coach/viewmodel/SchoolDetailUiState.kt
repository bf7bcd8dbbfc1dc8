/*
 * Immutable state for a school detail view; every field defaults to null or an empty list.
 */
package com.brilavio.carjiji.me.coach.viewmodel

/**
 * isBind is nullable, so null stays distinct from false.
 */
data class SchoolDetailUiState(
    val isBind: Boolean? = null,
    val images: List<String> = emptyList(),
    val name: String? = null,
    val labels: List<String>? = null,
    val phone: String? = null,
    val address: String? = null,
    val content: String? = null,
    val environmentImages: List<String> = emptyList()
)
