/*
 * Models one renewal record read from JSON, with snake_case keys mapped by @SerializedName. Its
 * nested DiffUtil callback lets lists of renewals be diffed, so only changed rows are rebound.
 */
package com.brilavio.carjiji.common.model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

data class UserRenewal(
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
    val status: Int
) {
    /**
     * This is a stateless singleton, so a single instance can be shared by every list differ.
     */
    object Comparator : DiffUtil.ItemCallback<UserRenewal>() {
        override fun areItemsTheSame(
            oldItem: UserRenewal,
            newItem: UserRenewal
        ): Boolean {
            // Identity depends on id alone. Two records with id 7 but different titles count as
            // the same item, and then their contents are compared.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: UserRenewal,
            newItem: UserRenewal
        ): Boolean {
            // Data-class equality compares every constructor property. A change only to updatedAt
            // still marks the contents as changed and rebinds the row.
            return oldItem == newItem
        }
    }
}
