/*
 * Mirrors a user widget record from JSON, with snake_case keys mapped to camelCase fields through
 * Gson's SerializedName; widgets holds a plain list of integers.
 */
package com.brilavio.carjiji.common.model

import com.google.gson.annotations.SerializedName

data class UserWidget(
    val id: Int,
    @SerializedName("type_id")
    val typeId: Int,
    @SerializedName("license_id")
    val licenseId: Int,
    @SerializedName("category_id")
                      val categoryId: Int,
    @SerializedName("user_id")
    val userId: Int,
                      val widgets: List<Int>,
                      val num: Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String
)
