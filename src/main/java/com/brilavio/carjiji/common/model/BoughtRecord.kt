/*
 * Holds one product entry with its purchase state, parsed by Gson from snake_case JSON keys, and
 * supplies a DiffUtil callback for list updates.
 */
package com.brilavio.carjiji.common.model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

data class BoughtRecord(
    val id: Int,
    @SerializedName("product_type")
    val productType: Int,
    @SerializedName("product_id")
    val productId: Int,
    val title: String? = null,
    val description: String? = null,
    @SerializedName("full_thumb")
    val fullThumb: String? = null,
    @SerializedName("start_at")
    val startAt: String? = null,
    @SerializedName("end_at")
    val endAt: String? = null,
    @SerializedName("is_del")
    val isDel: Int,
    @SerializedName("is_bought")
    val isBought: Int,
    val status: Int
) {
    /**
     * Two records count as the same row when their ids match. Their contents match only when every
     * constructor property is equal, so a change in isBought or status alone causes a rebind.
     */
    object Comparator : DiffUtil.ItemCallback<BoughtRecord>() {
        override fun areItemsTheSame(oldItem: BoughtRecord, newItem: BoughtRecord): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: BoughtRecord, newItem: BoughtRecord): Boolean =
            oldItem == newItem

    }
}
