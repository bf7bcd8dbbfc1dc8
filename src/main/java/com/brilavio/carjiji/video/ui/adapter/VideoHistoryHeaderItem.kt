/*
 * Builds a sticky, non-clickable section header for the video history list, showing one string
 * resource as its title.
 */
package com.brilavio.carjiji.video.ui.adapter

import android.view.View

import androidx.annotation.StringRes

import com.dorritix.ui.adapter.StickyItem
import com.xwray.groupie.viewbinding.BindableItem
import com.brilavio.carjiji.R
import com.brilavio.carjiji.databinding.ItemVideoHistoryHeaderBinding

/**
 * The string resource id also serves as the item id, so headers built from the same resource share
 * an id.
 */
class VideoHistoryHeaderItem(
    @StringRes
    val nameResId: Int
) : BindableItem<ItemVideoHistoryHeaderBinding>(nameResId.toLong()), StickyItem {
    override fun initializeViewBinding(view: View): ItemVideoHistoryHeaderBinding {
        return ItemVideoHistoryHeaderBinding.bind(view)
    }

    override fun bind(viewBinding: ItemVideoHistoryHeaderBinding, position: Int) {
        viewBinding.tvTitle.text = viewBinding.root.context.getString(nameResId)
    }

    override fun getLayout(): Int {
        return R.layout.item_video_history_header
    }

    override fun isClickable(): Boolean {
        return false
    }

    /**
     * Reports true on every call to satisfy StickyItem.
     */
    override val isSticky: Boolean get() {
        return true
    }
}
