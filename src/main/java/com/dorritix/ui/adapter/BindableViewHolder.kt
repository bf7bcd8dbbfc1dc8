package com.dorritix.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * ViewHolder of [BindableAdapter] and [BindableListAdapter]: holds the item's binding, whose root
 * is the item view.
 */
open class BindableViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
