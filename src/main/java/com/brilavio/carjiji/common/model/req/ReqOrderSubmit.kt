/*
 * Order submission body carrying price as a string, the product type and id, the payment type, and
 * optional coupon, activity, description and vip ids; multiword fields map to snake_case keys.
 */
package com.brilavio.carjiji.common.model.req

import com.google.gson.annotations.SerializedName

class ReqOrderSubmit(
    val price: String,
    @SerializedName("product_type")
    val productType: Int,
    @SerializedName("product_id")
    val productId: Int,
    @SerializedName("pay_type")
    val payType: Int,
    @SerializedName("coupon_id")
    val couponId: Int? = null,
    @SerializedName("activity_id")
    val activityId: Int? = null,
    val description: String? = null,
    @SerializedName("vip_id")
    val vipId: Int? = null,
)
