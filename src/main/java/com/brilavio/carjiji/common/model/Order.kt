/*
 * Models an order that Gson builds from JSON, with SerializedName mapping snake_case keys and with
 * prices and times kept as strings. The nested DiffUtil callback lets list adapters match orders
 * by id and detect changed content.
 */
package com.brilavio.carjiji.common.model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

data class Order(
        val id: Int,

        @SerializedName("order_no")
        val orderNo: String? = null,

        @SerializedName("created_at")
        val createdAt: String? = null,

        val status: Int,

        @SerializedName("original_price")
        val originalPrice: String? = null,

        val price: String? = null,

        @SerializedName("pay_time")
        val payTime: String? = null,

        @SerializedName("pay_type")
        val payType: Int? = null,

        @SerializedName("pay_price")
        val payPrice: String? = null,

        @SerializedName("user_id")
        val userId: Int? = null,

        @SerializedName("students_discount")
        val studentsDiscount: String? = null,

        val nickname: String? = null,

        val mobile: String? = null,

        val items: List<OrderProduct>? = null
) {
    /**
     * These are the codes the Int status field is checked against, but other values are not
     * rejected.
     */
    companion object {
        const val STATUS_PENDING_PAY = 0
        const val STATUS_PAY_SUCCESS = 1
        const val STATUS_CLOSE = 2
    }

    object Comparator : DiffUtil.ItemCallback<Order>() {
        override fun areItemsTheSame(oldItem: Order, newItem: Order): Boolean {
            // Rows match by id alone, so an order whose status changes stays the same row.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Order, newItem: Order): Boolean {
            // Data-class equality compares every constructor property, including the items list.
            return oldItem == newItem
        }

    }
}
