/*
 * Shows one watch-history entry with the video's cover, its name, and how far it was played, using
 * the video_history_progress string. The history entry's id becomes the item id.
 */
package com.brilavio.carjiji.video.ui.adapter

import android.view.View

import coil.Coil
import coil.request.ImageRequest

import com.xwray.groupie.viewbinding.BindableItem
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.UserVideoHistory
import com.brilavio.carjiji.databinding.ItemVideoHistoryBinding

class VideoHistoryItem(
    val item: UserVideoHistory,
) : BindableItem<ItemVideoHistoryBinding>(item.id.toLong()) {
    override fun initializeViewBinding(view: View): ItemVideoHistoryBinding {
        return ItemVideoHistoryBinding.bind(view)
    }

    override fun bind(viewBinding: ItemVideoHistoryBinding, position: Int) {
        // The video is nullable. A null video sends null data to the image request and sets a null
        // title, and nothing here throws.
        Coil.imageLoader(viewBinding.ivCover.context).enqueue(
            ImageRequest.Builder(viewBinding.ivCover.context)
                .data(item.video?.fullThumb)
                .target(viewBinding.ivCover)
                .build()
        )
        viewBinding.tvTitle.text = item.video?.name
        // playPercent is passed into the string resource exactly as stored, with no scaling.
        viewBinding.tvDescription.text = viewBinding.root.context.getString(R.string.video_history_progress, item.playPercent)
    }

    override fun getLayout(): Int {
        return R.layout.item_video_history
    }

}
