/*
 * Binds best-selling video rows in a list. Each bind starts loading the cover and fills in the
 * play count, duration, name, and both the original and limited-time prices. It then themes the
 * bottom area by sales tier and shows or hides the ranking. List diffing uses
 * SellWellVideo.Comparator, which is handed to the BindableListAdapter base. Every value is
 * rewritten on each bind because holders are reused across items.
 */
package com.brilavio.carjiji.video.ui.adapter

import android.content.res.ColorStateList

import androidx.core.view.isGone
import androidx.core.view.isVisible

import coil.Coil
import coil.request.ImageRequest

import com.dorritix.extensions.formatTime
import com.dorritix.extensions.getColorCompat
import com.dorritix.ui.adapter.BindableListAdapter
import com.dorritix.ui.adapter.BindableViewHolder
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.SellWellVideo
import com.brilavio.carjiji.databinding.ItemSellWellVideoBinding

import java.math.BigDecimal
import java.math.RoundingMode

class SellWellVideoAdapter :
    BindableListAdapter<ItemSellWellVideoBinding, SellWellVideo>(SellWellVideo.Comparator) {

    override fun bind(holder: BindableViewHolder<ItemSellWellVideoBinding>, item: SellWellVideo, position: Int) {
        holder.binding.run {
            // The request is enqueued on the image loader for the cover's context and targets
            // ivCover, so the image arrives after bind has returned.
            Coil.imageLoader(ivCover.context).enqueue(
                ImageRequest.Builder(ivCover.context).data(item.video.fullThumb).target(ivCover).build()
            )
            // Counts of 10000 or more are shown in units of ten thousand with a w suffix, cut down
            // to two decimals. For example, 123456 becomes 12.34w and 20000 becomes 2w once
            // trailing zeros are stripped. For 100000, toPlainString gives 10w instead of the
            // scientific 1E+1w. Counts below 10000, such as 9999, are shown as they are.
            tvPlayCount.text = if (item.video.viewCount >= 10000) {
                "${
                    BigDecimal.valueOf(item.video.viewCount.toLong())
                        .divide(BigDecimal.valueOf(10000), 2, RoundingMode.DOWN)
                        .setScale(2, RoundingMode.DOWN)
                        .stripTrailingZeros()
                        .toPlainString()
                }w"
            } else {
                "${item.video.viewCount}"
            }
            tvDuration.text = item.video.duration.formatTime()
            tvName.text = item.video.name
            // Each price is written into two views, and both get the same currency sign prefix.
            tvOriginalPrice.text = "\uffe5${item.video.price}"
            tvOriginalPrice2.text = "\uffe5${item.video.price}"
            tvLimitTimePrice.text = "\uffe5${item.video.activityPrice}"
            tvLimitTimePrice2.text = "\uffe5${item.video.activityPrice}"
            // Only sales values 0, 1 and 2 set a theme. Any other value sets nothing, so a reused
            // holder keeps the background and colours from its previous item.
            when (item.sales) {
                // Each tier pairs a background drawable with one colour. That colour goes to both
                // the sale count text and its compound drawable tint, so the icon and the text
                // always match.
                0 -> {
                    val color = context.getColorCompat(R.color.md_light_blue_300)
                    ivBottomBg.setImageResource(R.drawable.sell_well_bg_blue)
                    tvSaleCount.setTextColor(color)
                    tvSaleCount.compoundDrawableTintList = ColorStateList.valueOf(color)
                }

                1 -> {
                    val color = context.getColorCompat(R.color.md_orange_300)
                    ivBottomBg.setImageResource(R.drawable.sell_well_bg_orange)
                    tvSaleCount.setTextColor(color)
                    tvSaleCount.compoundDrawableTintList = ColorStateList.valueOf(color)
                }

                2 -> {
                    val color = context.getColorCompat(R.color.md_red_300)
                    ivBottomBg.setImageResource(R.drawable.sell_well_bg_red)
                    tvSaleCount.setTextColor(color)
                    tvSaleCount.compoundDrawableTintList = ColorStateList.valueOf(color)
                }
            }
            // Both branches set visibility because holders are reused. A null ranking hides the
            // ranking, so a stale rank never shows.
            if (item.ranking == null) {
                tvRanking.isGone = true
            } else {
                tvRanking.isVisible = true
                // The ranking number is formatted into the video_ranking string resource.
                tvRanking.text = context.getString(R.string.video_ranking, item.ranking)
            }
        }
    }
}
