/*
 * Holds one carousel entry as Gson maps it from JSON, with @SerializedName tying each snake_case
 * key to its camelCase property.
 */
package com.brilavio.carjiji.common.model

import com.google.gson.annotations.SerializedName

/**
 * Only description, linkUrl and sort are nullable and default to null; every other property is
 * declared non-null.
 */
data class CarouselItem(
    val id: Int,
    @SerializedName("carousel_id")
    val carouselId: Int,
    val url: String,
    @SerializedName("full_url")
    val fullUrl: String,
    val description: String? = null,
    val status: Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("link_type")
    val linkType: Int,
    @SerializedName("link_url")
    val linkUrl: String? = null,
    val type: Int,
    val cid: Int,
    val sort: Int? = null,
    @SerializedName("is_bought")
    val isBought: Int
)
