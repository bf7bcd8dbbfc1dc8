/*
 * Holds one widget record parsed from JSON, with @SerializedName mapping snake_case keys such as
 * type_id and is_bought onto camelCase properties. Text fields like thumb, name, url and price may
 * be null, while ids, timestamps and the integer fields are required. The nested comparator lets
 * RecyclerView's DiffUtil match rows by id and then compare their full contents.
 */
package com.brilavio.carjiji.common.model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

data class Widget(
    val id: Int,
    @SerializedName("type_id")
    val typeId: Int,
    @SerializedName("license_id")
    val licenseId: Int,
    @SerializedName("category_id")
    val categoryId: Int,
    val thumb: String? = null,
    @SerializedName("full_thumb")
    val fullThumb: String? = null,
    val name: String? = null,
    val url: String? = null,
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
    val status: Int,
    val sort: Int = 0,
    val price: String? = null,
    @SerializedName("is_bought")
    val isBought: Int,
) {
    companion object {
        const val CATEGORY_ID_HOMEPAGE_TAB = 1
        const val CATEGORY_ID_HOMEPAGE = 2

        const val CATEGORY_ID_LESSON1 = 3
        const val CATEGORY_ID_LESSON4 = 4

        const val CATEGORY_ID_LESSON1_PAID = 5
        const val CATEGORY_ID_LESSON4_PAID = 6

        const val VIDEO_ID_ROOT = -1
    }

    /**
     * Identity is the id alone, so an item whose fields change keeps its row; contents use
     * data-class equality over every constructor property, so a change in any one of them, such as
     * price, triggers a rebind.
     */
    object Comparator : DiffUtil.ItemCallback<Widget>() {
        override fun areItemsTheSame(oldItem: Widget, newItem: Widget): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Widget, newItem: Widget): Boolean {
            return oldItem == newItem
        }
    }
}
