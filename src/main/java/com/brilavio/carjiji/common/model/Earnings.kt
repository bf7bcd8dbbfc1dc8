/*
 * Models one earnings or cash-out record that Gson reads from snake_case JSON keys through
 * SerializedName. It also supplies a DiffUtil callback so record lists can be diffed.
 */
package com.brilavio.carjiji.common.model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

data class Earnings(
    val id: Int,
    @SerializedName("user_id")
    val userId: Int,
    val money: String,
    @SerializedName("order_id")
    val orderId: Int,
    val type: Int,
    @SerializedName("product_type")
    val productType: Int,
    @SerializedName("product_id")
    val productId: Int,
    val status: Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,

    @SerializedName("order_no")
    val orderNo: String? = null,
    val username: String? = null,
    @SerializedName("product_name")
    val productName: String? = null,

    @SerializedName("month_earnings")
    val monthEarnings: String? = null,
    @SerializedName("month_cashes")
    val monthCashes: String? = null
) {

    /**
     * Items match by id. Contents match by data class equality over every constructor property, so
     * a change in any field counts as changed content.
     */
    object Comparator : DiffUtil.ItemCallback<Earnings>() {
        override fun areItemsTheSame(oldItem: Earnings, newItem: Earnings): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Earnings, newItem: Earnings): Boolean {
            return oldItem == newItem
        }
    }

    companion object {
        /**
         * These constants share names with the type and status fields. Nothing here keeps parsed
         * values within them.
         */
        const val TYPE_EARNINGS = 1

        const val TYPE_CASH_OUT = 2

        const val STATUS_NOT_CASH_OUT = 0

        const val STATUS_CASH_OUTING = 1

        const val STATUS_CASH_OUT_SUCCEEDED = 2

        /**
         * This value is negative, so it cannot clash with any positive order id.
         */
        const val ORDER_ID_POPULARIZE = -1
    }
}
