/*
 * Describes a product bundle read by Gson from JSON, with optional activity details and coupons
 * held as mutable properties. The nested Comparator tells a RecyclerView DiffUtil which rows are
 * the same item and whether their shown content changed.
 */
package com.brilavio.carjiji.common.model

import androidx.recyclerview.widget.DiffUtil

import com.google.gson.annotations.SerializedName

/**
 * 商品包
 */
data class Package(
        val id: Int,
        val name: String,
        val price: String,
        val totalPrice: String? = null,
        val description: String? = null,
        val content: String? = null,
        @SerializedName("many_thumb")
        val manyThumb: List<String>? =  null,
        @SerializedName("bought_count")
        val boughtCount: Int,
        @SerializedName("pr_type")
        val prType: Int = 5,
        val status: Int,
        @SerializedName("product_list")
        val productList: List<PackageProduct>? = null
) {
    /**
     * These properties sit outside the primary constructor, so the data class equals, hashCode,
     * copy and toString ignore them.
     */
    @SerializedName("activity_id")
    var activityId: Int?=null
    @SerializedName("activity_type")
    var activityType: Int?=null
    @SerializedName("activity_name")
    var activityName: String? = null
    @SerializedName("activity_price")
    var activityPrice: String? = null
    @SerializedName("activity_start_at")
    var activityStartAt: String? = null
    @SerializedName("activity_end_at")
    var activityEndAt: String? = null
    var coupons:List<Coupon>?=null

    object Comparator : DiffUtil.ItemCallback<Package>() {
        override fun areItemsTheSame(oldItem: Package, newItem: Package): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Package, newItem: Package): Boolean {
            // Data class equality covers only constructor properties, so two packages differing
            // only in activity fields or coupons count as equal here.
            return oldItem == newItem
        }
    }
}
