/*
 * Describes a VIP tier with its packages, parsed by Gson; Comparator drives RecyclerView diffing
 * by id, then by data-class equality.
 */
package com.brilavio.carjiji.common.model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

data class Vip(val id: Int, val name: String? = null, @SerializedName("full_thumb") val fullThumb: String? = null, val packages: List<VipPackage>? = null, @SerializedName("is_full") val isFull: Int? = null,
) {

    object Comparator: DiffUtil.ItemCallback<Vip>() {
        override fun areItemsTheSame(oldItem: Vip, newItem: Vip): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Equality covers the nested packages list too, so any package change marks the tier
         * changed.
         */
        override fun areContentsTheSame(oldItem: Vip, newItem: Vip): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Named values for isFull, which is nullable and may match neither.
     */
    companion object {
        const val FULL_NO = 0
        const val FULL_YES = 1
    }

}
