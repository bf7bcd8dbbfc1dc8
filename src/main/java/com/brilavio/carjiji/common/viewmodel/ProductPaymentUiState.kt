/*
 * Immutable data for the product payment screen, where every field has a default value.
 */
package com.brilavio.carjiji.common.viewmodel

import com.brilavio.carjiji.common.model.PaymentPlatform

/**
 * Prices are strings: payPrice defaults to "0.00" and productPrice to an empty string.
 */
data class ProductPaymentUiState(
    val productImages: List<String>? = null,
    val productName: String? = null,
    val productDesc: String? = null,
    val productPrice: String = "",
    val deductPrice: String? = null,
    val payPrice: String = "0.00",
    val availableCouponCount: Int = 0,
    val showCoupon: Boolean = false,
    val paymentPlatforms: List<PaymentPlatform> = emptyList()
)
