package com.brilavio.carjiji.common.model

/**
 * A payment channel offered by the server; symbol ("WeChat" or "AliPay") picks the pay type.
 * Only channels with status 1 are offered.
 */
data class PaymentPlatform(
    val id: Int,
    val name: String,
    val symbol: String,
    val status: Int,
)
