/*
 * Holds one redeemed item parsed by Gson, with validity period strings, an optional code and a
 * numeric status. Its DiffUtil callback matches rows by type and id.
 */
package com.brilavio.carjiji.common.model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

data class RedeemRecord(
	val type: Int,
	val id: Int,
	val name: String = "",
	val description: String = "",
	@SerializedName("full_thumb") val fullThumb: String? = null,
	@SerializedName("receive_at") val receiveAt: String? = null,
	@SerializedName("start_at") val startAt: String,
	@SerializedName("end_at") val endAt: String,
	val code: String? = null,
	@SerializedName("is_bought") val isBought: Int? = null,
	val status: Int
) {
	object Comparator : DiffUtil.ItemCallback<RedeemRecord>() {
		override fun areItemsTheSame(oldItem: RedeemRecord, newItem: RedeemRecord): Boolean {
			// Equal ids under different types count as different rows.
			return oldItem.type == newItem.type && oldItem.id == newItem.id
		}

		override fun areContentsTheSame(oldItem: RedeemRecord, newItem: RedeemRecord): Boolean {
			// Data class equality compares every field, so a status or code change counts as
			// changed content.
			return oldItem == newItem
		}
	}
}
