/*
 * ViewHolder that keeps its ViewBinding and the last item passed to bind. It wires optional click
 * and long-click callbacks once, in init, and these report that item and the holder's current
 * adapter position.
 */
package com.dorritix.ui.adapter

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BindingViewHolder<VB : ViewBinding, T>(
    val binding: VB,
    private val onClick: Function3<in View, in T, in Int, Unit>? = null,
    private val onLongClick: Function3<in View, in T, in Int, Boolean>? = null,
    @Suppress("unused")
    private val mOnItemChildClickArray: SparseArray<Function3<View, T, Int, Unit>>? = null,
    @Suppress("unused")
    private val mOnItemChildLongClickArray: SparseArray<Function3<View, T, Int, Boolean>>? = null,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * 当前元素
     */
    var currentItem: T? = null
        private set

    init {
        if (onClick != null) {
            // Until bind has run, currentItem is null and clicks are ignored. The position is read
            // at click time and passed on without a NO_POSITION check.
            itemView.setOnClickListener { v ->
                currentItem?.let { onClick.invoke(v, it, bindingAdapterPosition) }
            }
        }
        if (onLongClick != null) {
            // A null currentItem yields false, so the long press is not consumed.
            itemView.setOnLongClickListener { v ->
                currentItem?.let {
                    onLongClick.invoke(v, it, bindingAdapterPosition)
                } ?: false
            }
        }
    }

    open fun bind(item: T) {
        this.currentItem = item
    }
}
