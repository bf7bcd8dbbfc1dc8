/*
 * Describes a purchasable VIP package parsed by Gson, keeping prices as strings rather than
 * numbers; its Comparator lets a RecyclerView diff packages by id and content.
 */
package com.brilavio.carjiji.common.model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

data class VipPackage(val id: Int,
                      val name: String,
                      val thumb: String? = null,
                      @SerializedName("full_thumb") val fullThumb: String? = null,
                      @SerializedName("original_price") val originalPrice: String,
                      val price: String,
                      @SerializedName("validity_period") val validityPeriod: Int? = null,
                      @SerializedName("is_bought") val isBought: Int? = null,

                      ) {

    object Comparator: DiffUtil.ItemCallback<VipPackage>() {
        override fun areItemsTheSame(oldItem: VipPackage, newItem: VipPackage): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Compares every constructor field, so a change in price or isBought alone marks the item
         * changed and rebinds it while keeping its position.
         */
        override fun areContentsTheSame(oldItem: VipPackage, newItem: VipPackage): Boolean {
            return oldItem == newItem
        }
    }

}
