/*
 * Holds one activity record as decoded by Gson: @SerializedName maps the snake_case keys to
 * camelCase properties, and a Product is nested inside.
 */
package com.brilavio.carjiji.common.model

import com.google.gson.annotations.SerializedName

/**
 * Only name has a default value; price and the four time fields are kept as raw strings and are
 * not parsed here.
 */
data class Activity(
    val id: Int,
    val name: String? = null,
    @SerializedName("type_id")
    val typeId: Int,
    @SerializedName("license_id")
    val licenseId: Int,
    @SerializedName("lesson_id")
    val lessonId: Int,
    val type: Int,
    val price: String,
    @SerializedName("product_type")
    val productType: Int,
    @SerializedName("product_id")
    val productId: Int,
    @SerializedName("start_at")
    val startAt: String,
    @SerializedName("end_at")
    val endAt: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    val product: Product,
) {
    companion object {
        const val TYPE_LIMIT_TIME_FREE = 1
        const val TYPE_LIMIT_TIME_SALE = 2
    }
}
