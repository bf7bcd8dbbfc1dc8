package com.brilavio.carjiji.common.model

/**
 * A payment channel offered by the server; symbol ("WeChat" or "AliPay") picks the pay type.
 */
data class PaymentPlatform(
    val id: Int,
    val name: String,
    val symbol: String,
)
