/*
 * Feeds a banner of best-selling videos. Holders are inflated from BannerSellWellVideoBinding.
 * Each bind fills in the cover, rank, name, description, prices and up to two tags, and routes the
 * buy button to the onBuyClick callback supplied by the caller.
 */
package com.brilavio.carjiji.video.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible

import coil.Coil
import coil.request.ImageRequest

import com.dorritix.ui.adapter.BindingViewHolder
import com.youth.banner.adapter.BannerAdapter
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.Video
import com.brilavio.carjiji.databinding.BannerSellWellVideoBinding

class SellWellVideoBannerAdapter(
    items: List<Video>,
    val onBuyClick: (Video) -> Unit,
) : BannerAdapter<Video, BindingViewHolder<BannerSellWellVideoBinding, Video>>(items) {
    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<BannerSellWellVideoBinding, Video> {
        val binding = BannerSellWellVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindView(
        holder: BindingViewHolder<BannerSellWellVideoBinding, Video>,
        item: Video,
        position: Int,
        size: Int
    ) {
        holder.binding.run {
            Coil.imageLoader(ivCover.context).enqueue(
                ImageRequest.Builder(ivCover.context).data(item.fullThumb).target(ivCover).build()
            )
            // The rank comes from the position argument plus one, not from the video itself, so
            // the first slide shows rank 1.
            tvRanking.text = root.context.getString(R.string.video_ranking, position + 1)
            tvName.text = item.name
            tvDescription.text = item.description
            tvOriginalPrice.text = "\uffe5${item.price}"
            tvLimitTimePrice.text = "\uffe5${item.activityPrice}"
            // The listener is replaced on every bind, so a reused holder reports its current video
            // rather than an earlier one.
            btnBuy.setOnClickListener { onBuyClick(item) }

            val tags = item.tags
            // A null or empty tag list hides the whole group. Otherwise the group is made visible
            // again, because a reused holder may have hidden it.
            if (tags.isNullOrEmpty()) {
                tagGroup.isGone = true
            } else {
                tagGroup.isVisible = true
                // A single tag goes into tag2 with tag1 hidden. Two or more tags fill both with the
                // first two.
                when (tags.size) {
                    1 -> {
                        tag1.isGone = true
                        tag2.isVisible = true
                        tag2.text = tags[0].name
                    }

                    else -> {
                        // Any tags after the second are not shown.
                        tag1.isVisible = true
                        tag2.isVisible = true
                        tag1.text = tags[0].name
                        tag2.text = tags[1].name
                    }
                }
            }
        }
    }
}
