/*
 * Models a coupon record whose snake_case JSON keys map onto camelCase properties through
 * SerializedName, with a nested Scope list of product types and ids. The Comparator lets list
 * adapters diff coupons, matching items by id and checking contents by data-class equality. The
 * companion constants give meaning to the integer type, status, scopeType and isReceive fields.
 */
package com.brilavio.carjiji.common.model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

data class Coupon(
    val id: Int,
    @SerializedName("coupon_id") val couponId: Int? = null,
    val name: String? = null,
    val type: Int,
    val status: Int? = null,
    @SerializedName("scope_type") val scopeType: Int,
    val scope: List<Scope> = emptyList(),
    val price: String,
    @SerializedName("min_amount") val minAmount: String,
    val mark: String? = null,
    @SerializedName("start_at") val startAt: String,
    @SerializedName("end_at") val endAt: String,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
    @SerializedName("is_receive") val isReceive: Int? = null,
) {

    class Scope(
        @SerializedName("product_type") val productType: Int? = null,
        @SerializedName("product_id") val productId: Int? = null,
    )

    /**
     * Because Scope is not a data class, scope lists compare entries by reference, so two
     * separately parsed coupons with equal non-empty scopes count as changed.
     */
    object Comparator : DiffUtil.ItemCallback<Coupon>() {
        override fun areItemsTheSame(oldItem: Coupon, newItem: Coupon): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Coupon, newItem: Coupon): Boolean {
            return oldItem == newItem
        }
    }

    companion object {

        const val TYPE_DEDUCT = 1
        const val TYPE_DISCOUNT = 2

        const val STATUS_NOT_USED = 0
        const val STATUS_USED = 1

        const val SCOPE_TYPE_COMMON = 0
        const val SCOPE_TYPE_BOOKLET = 1
        const val SCOPE_TYPE_VIDEO = 2
        const val SCOPE_TYPE_EXAM = 3
        const val SCOPE_TYPE_COMPOSITION = 4
        const val SCOPE_TYPE_PACKAGE = 5

        const val RECEIVE_NO = 0
        const val RECEIVE_YES = 1
    }
}
