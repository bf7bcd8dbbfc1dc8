/*
 * Models a video record that Gson builds from JSON, using @SerializedName to map snake_case keys
 * to camelCase properties. It also holds nested tag and category types and a DiffUtil callback for
 * list adapters. Constructor properties are read-only, while the activity fields and coupons are
 * mutable body properties that can be set after construction. Equality comes from the data class,
 * and the callback's content check relies on it.
 */
package com.brilavio.carjiji.common.model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

data class Video(
    val id: Int,
    @SerializedName("category_id") val categoryId: Int? = null,
    @SerializedName("type_id") val typeId: Int? = null,
    @SerializedName("license_id") val licenseId: Int? = null,
    @SerializedName("lesson_id") val lessonId: Int? = null,
    @SerializedName("city_id") val cityId: Int? = null,
    val type: Int,
    val name: String = "",
    val thumb: String? = null,
    @SerializedName("full_thumb") val fullThumb: String? = null,
    val price: String,
    val description: String? = null,
    val content: String? = null,
    val url: String? = null,
    @SerializedName("full_url") val fullUrl: String? = null,
    val status: Int? = null,
    val featured: Int? = null,
    @SerializedName("view_count") val viewCount: Int = 0,
    @SerializedName("bought_count") val boughtCount: Int = 0,
    val sort: Int = 0,
    val duration: Int = 0,
    val size: Int = 0,
    @SerializedName("last_play_time") val lastPlayTime: Int = 0,
    val tags: List<VideoTag>? = null,
    @SerializedName("creator_id") val creatorId: Int? = null,
    @SerializedName("updater_id") val updaterId: Int? = null,
    @SerializedName("publisher_id") val publisherId: Int? = null,
    val category: VideoCategory? = null,
    val publisher: Publisher? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
    @SerializedName("is_recommend") val isRecommend: Int? = null,
    @SerializedName("validity_period") val validityPeriod: Int? = null,
    @SerializedName("pr_type") val prType: Int = 2,
    @SerializedName("is_bought") val isBought: Int? = null,
    val state: Int
) {
    // These activity fields are declared outside the primary constructor, so the generated equals,
    // hashCode, copy and toString leave them out, and copy() resets them to null.
    @SerializedName(value = "activity_id") var activityId: Int? = null
    @SerializedName(value = "activity_name") var activityName: String? = null
    @SerializedName(value = "activity_type") var activityType: Int? = null
    @SerializedName(value = "activity_price") var activityPrice: String? = null
    @SerializedName(value = "activity_start_at") var activityStartAt: String? = null
    @SerializedName(value = "activity_end_at") var activityEndAt: String? = null

    // This is also a body property, so a change to coupons alone does not make two videos unequal.
    var coupons: List<Coupon>? = null

    // DiffUtil first matches items by id, then calls areContentsTheSame only for matched pairs to
    // decide whether a row must be rebound.
    object Comparator : DiffUtil.ItemCallback<Video>() {
        override fun areItemsTheSame(oldItem: Video, newItem: Video): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Video, newItem: Video): Boolean {
            // Data class equality compares only constructor properties, including tags, category
            // and publisher through their own equals.
            return oldItem == newItem
        }
    }

    data class VideoTag(
        val name: String
    )

    data class VideoCategory(
        val id: Int,
        val name: String,
        val description: String? = null
    )

    companion object {
        const val TYPE_LEARN = 1
        const val TYPE_REAL = 0
    }
}
