/*
 * Holds one month's earnings and cash-out amounts as strings; every field but id is nullable.
 */
package com.brilavio.carjiji.common.model

data class EarningsMonthSummary(
    val id: Long,
    val month: Int? = null,
    val earnings: String? = null,
    val cashOut: String? = null
)
