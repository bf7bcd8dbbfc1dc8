package com.brilavio.carjiji.common.model

import androidx.recyclerview.widget.DiffUtil

/**
 * A best-selling video row, built locally. ranking is null for unranked rows and sales (0..2)
 * picks the row's colour theme.
 */
data class SellWellVideo(
    val id: Int,
    val video: Video,
    val ranking: Int? = null,
    val sales: Int,
) {
    object Comparator : DiffUtil.ItemCallback<SellWellVideo>() {
        override fun areItemsTheSame(oldItem: SellWellVideo, newItem: SellWellVideo): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: SellWellVideo, newItem: SellWellVideo): Boolean {
            return oldItem == newItem
        }
    }
}
