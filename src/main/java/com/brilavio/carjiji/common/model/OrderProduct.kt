/*
 * Describes one entry of an Order's items list, tying order and product ids to string prices and
 * an optional attached Product.
 */
package com.brilavio.carjiji.common.model

import com.google.gson.annotations.SerializedName

data class OrderProduct(

        @SerializedName("order_id")
        val orderId: Int,

        @SerializedName("product_id")
        val productId: Int,

        @SerializedName("product_type")
        val productType: Int,

        @SerializedName("original_price")
        val originalPrice: String,

        val price: String,
        @SerializedName("vip_id")
        val vipId: Int? = null,

        val product: Product? = null,
        @SerializedName("package")
        val pkg: List<Product>? = null

        )
