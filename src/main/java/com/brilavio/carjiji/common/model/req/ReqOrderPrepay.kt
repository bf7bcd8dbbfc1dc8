/*
 * Prepay request naming a product by type and id, with optional coupon and activity ids sent under
 * snake_case keys.
 */
package com.brilavio.carjiji.common.model.req

import com.google.gson.annotations.SerializedName

class ReqOrderPrepay(
    @SerializedName("product_type")
    val productType: Int,
    @SerializedName("product_id")
    val productId: Int,
    @SerializedName("coupon_id")
    val couponId: Int? = null,
    @SerializedName("activity_id")
    val activityId: Int? = null,
)
