/*
 * Holds the discount and payable price from a prepay response, both kept as JSON strings.
 */
package com.brilavio.carjiji.common.model

import com.google.gson.annotations.SerializedName

data class OrderPrepayResult(
        @SerializedName("discount")
        val discount: String,
        @SerializedName("pay_price")
        val payPrice: String
)
