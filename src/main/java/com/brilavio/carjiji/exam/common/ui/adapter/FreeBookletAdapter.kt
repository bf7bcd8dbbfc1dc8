/*
 * Binds each Booklet to a free-booklet widget row, loading its icon, not a thumbnail, into the
 * image and its name into the label; no comparator is passed to BindableAdapter.
 */
package com.brilavio.carjiji.exam.common.ui.adapter

import coil.load
import com.dorritix.ui.adapter.BindableAdapter
import com.dorritix.ui.adapter.BindableViewHolder
import com.brilavio.carjiji.common.db.Booklet
import com.brilavio.carjiji.databinding.ItemFreeBookletBinding

class FreeBookletAdapter : BindableAdapter<ItemFreeBookletBinding, Booklet>() {
    override fun bind(
        holder: BindableViewHolder<ItemFreeBookletBinding>,
        item: Booklet,
        position: Int
    ) {
        holder.binding.apply {
            ivWidget.load(item.icon)
            tvWidget.text = item.name
        }
    }
}
