/*
 * Product data parsed from JSON by Gson using snake_case keys, with a DiffUtil callback so
 * RecyclerView lists can work out which products changed between two lists.
 */
package com.brilavio.carjiji.common.model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

data class Product(
    @SerializedName("pr_type")
    val prType: Int,
    val id: Int,
    val name: String? = null,
    val description: String? = null,
    @SerializedName("full_thumb")
    val fullThumb: String? = null,
    @SerializedName("many_thumb")
    val manyThumb: List<String>? = null,
    val price: String? = null,
    @SerializedName("end_at")
    val endAt: String? = null
) {
    object Comparator : DiffUtil.ItemCallback<Product>() {
        override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean {
            // A product is identified by the pair of type and id, so two entries sharing an id but
            // with different prType are different items; when the pair matches, areContentsTheSame
            // compares every field.
            return oldItem.prType == newItem.prType && oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean {
            return oldItem == newItem
        }
    }
}
