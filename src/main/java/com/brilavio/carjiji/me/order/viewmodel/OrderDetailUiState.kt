/*
 * Immutable order detail screen state. Buyer name and phone default to empty strings and products
 * to an empty list. Every order and price text field defaults to null.
 */
package com.brilavio.carjiji.me.order.viewmodel

import com.brilavio.carjiji.common.model.OrderProduct

data class OrderDetailUiState(
    val userName: String = "",
    val userPhone: String = "",
    val products: List<OrderProduct> = emptyList(),
    val orderNo: String? = null,
    val orderTime: String? = null,
    val paymentMethod: String? = null,
    val payTime: String? = null,
    val totalPrice: String? = null,
    val discountPrice: String? = null,
    val additionalDiscount: String? = null,
    val payPrice: String? = null
)
