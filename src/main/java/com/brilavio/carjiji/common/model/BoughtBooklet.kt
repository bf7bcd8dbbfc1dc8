/*
 * Holds one purchased booklet entry as read from JSON by Gson, with snake_case keys mapped to
 * camelCase properties through SerializedName. Its nested Comparator lets a RecyclerView list diff
 * old and new lists of these entries.
 */
package com.brilavio.carjiji.common.model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName
import com.brilavio.carjiji.common.db.Booklet

data class BoughtBooklet(
    val id: Int,
    @SerializedName("user_id")
    val userId: Int? = null,
    @SerializedName("type_id")
    val typeId: Int? = null,
    @SerializedName("license_id")
    val licenseId: Int? = null,
    @SerializedName("lesson_id")
    val lessonId: Int? = null,
    @SerializedName("product_type")
    val productType: Int,
    @SerializedName("product_id")
    val productId: Int,
    val title: String? = null,
    @SerializedName("start_at")
    val startAt: String,
    @SerializedName("end_at")
    val endAt: String,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    val booklet: Booklet? = null
) {
    /**
     * Items match on id alone. Contents match through the data class equals, which compares every
     * constructor property including booklet, so any changed field causes a rebind.
     */
    object Comparator : DiffUtil.ItemCallback<BoughtBooklet>() {
        override fun areItemsTheSame(oldItem: BoughtBooklet, newItem: BoughtBooklet): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: BoughtBooklet, newItem: BoughtBooklet): Boolean =
            oldItem == newItem

    }
}
