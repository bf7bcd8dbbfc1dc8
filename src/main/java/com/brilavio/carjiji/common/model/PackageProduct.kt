/*
 * Describes one product inside a bundle, read by Gson from JSON. The nested Comparator lets a
 * RecyclerView DiffUtil match rows and detect content changes.
 */
package com.brilavio.carjiji.common.model

import androidx.recyclerview.widget.DiffUtil

import com.google.gson.annotations.SerializedName

/**
 * 空套商品详情
 */
data class PackageProduct(
        @SerializedName("pr_type")
        val prType: Int,
        // 商品单品id
        val id: Int,
        val name: String? = null,
        val description: String? = null,
        @SerializedName("full_thumb")
        val fullThumb:String? = null,
        val price:String? = null,
        @SerializedName("is_bought")
        val isBought: Int,
        @SerializedName("end_at")
        val endAt: String? = null
){
    object Comparator : DiffUtil.ItemCallback<PackageProduct>(){
        override fun areItemsTheSame(oldItem: PackageProduct, newItem: PackageProduct): Boolean {
            // Identity is the pair of prType and id, so the same id under two prType values counts
            // as two different items.
            return oldItem.prType == newItem.prType && oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: PackageProduct, newItem: PackageProduct): Boolean {
            // Data class equality compares every constructor field, so a change to isBought or
            // endAt marks the row as changed.
            return oldItem == newItem
        }
    }
}
