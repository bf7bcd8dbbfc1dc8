/*
 * Binds general video rows in a list. Each bind starts loading the cover and fills in the play
 * count, duration, name, description and category. Diffing uses Video.Comparator.
 */
package com.brilavio.carjiji.video.ui.adapter

import coil.Coil
import coil.request.ImageRequest

import com.dorritix.extensions.formatTime
import com.dorritix.ui.adapter.BindableListAdapter
import com.dorritix.ui.adapter.BindableViewHolder
import com.brilavio.carjiji.common.model.Video
import com.brilavio.carjiji.databinding.ItemVideoBinding

import java.math.BigDecimal
import java.math.RoundingMode

class VideoAdapter : BindableListAdapter<ItemVideoBinding, Video>(Video.Comparator) {

    override fun bind(holder: BindableViewHolder<ItemVideoBinding>, item: Video, position: Int) {
        holder.binding.run {
            Coil.imageLoader(ivCover.context).enqueue(
                ImageRequest.Builder(ivCover.context).data(item.fullThumb).target(ivCover).build()
            )
            // This uses the same ten-thousand formatting as the best-selling rows. For example,
            // 15000 becomes 1.5w and 10001 becomes 1w, since digits past two decimals are dropped
            // and trailing zeros are stripped.
            tvPlayCount.text = if (item.viewCount >= 10000) {
                "${
                    BigDecimal.valueOf(item.viewCount.toLong())
                        .divide(BigDecimal.valueOf(10000), 2, RoundingMode.DOWN)
                        .setScale(2, RoundingMode.DOWN)
                        .stripTrailingZeros()
                        .toPlainString()
                }w"
            } else {
                "${item.viewCount}"
            }
            tvDuration.text = item.duration.formatTime()
            tvName.text = item.name
            tvDesc.text = item.description
            // A missing category writes an empty string, so text from a reused holder's previous
            // item is cleared.
            tvCategory.text = item.category?.name ?: ""
        }
    }
}
