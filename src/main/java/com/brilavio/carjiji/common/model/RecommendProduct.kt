/*
 * Holds a recommended product parsed by Gson, with snake_case JSON keys mapped to renamed fields.
 * Its DiffUtil callback lets a RecyclerView adapter match old and new rows by type and id, then
 * compare their contents.
 */
package com.brilavio.carjiji.common.model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

data class RecommendProduct(
	@SerializedName("pr_type") val type: Int,
	val id: Int,
	val name: String? = null,
	@SerializedName("description") val desc: String? = null,
	@SerializedName("many_thumb") val images: List<String>? = null,
	val price: String? = null,
	@SerializedName("is_bought") val isBought: Int? = null,
) {
	object Comparator : DiffUtil.ItemCallback<RecommendProduct>() {
		override fun areItemsTheSame(oldItem: RecommendProduct, newItem: RecommendProduct): Boolean {
			// A row's identity is type plus id, so equal ids under different types stay separate
			// rows.
			return oldItem.type == newItem.type && oldItem.id == newItem.id
		}

		/**
		 * Uses data class equality over every field, so a change in price, isBought or image list
		 * contents redraws the row.
		 */
		override fun areContentsTheSame(oldItem: RecommendProduct, newItem: RecommendProduct): Boolean {
			return oldItem == newItem
		}
	}
}
