/*
 * Binds each Video to a horizontal video row, showing cover, a shortened play count, duration via
 * formatTime, name, description and category name.
 */
package com.brilavio.carjiji.exam.common.ui.adapter

import coil.load
import com.dorritix.extensions.formatTime
import com.dorritix.ui.adapter.BindableListAdapter
import com.dorritix.ui.adapter.BindableViewHolder
import com.brilavio.carjiji.common.model.Video
import com.brilavio.carjiji.databinding.ItemExamVideoHorizontalBinding
import java.math.BigDecimal
import java.math.RoundingMode

class ExamVideoHorizontalAdapter :
    BindableListAdapter<ItemExamVideoHorizontalBinding, Video>(Video.Comparator) {
    override fun bind(
        holder: BindableViewHolder<ItemExamVideoHorizontalBinding>,
        item: Video,
        position: Int
    ) {
        holder.binding.apply {
            ivCover.load(item.fullThumb)
            // Counts of 10000 and more become count/10000 truncated to two decimals plus w, with
            // trailing zeros removed: 10000 gives 1w and 25999 gives 2.59w; smaller counts such as
            // 42 are shown unchanged.
            tvPlayCount.text = if (item.viewCount >= 10000) {
                "${
                    BigDecimal.valueOf(item.viewCount.toLong())
                        .divide(BigDecimal.valueOf(10000L), 2, RoundingMode.DOWN)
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
            // A missing category shows an empty string rather than null.
            tvCategory.text = item.category?.name ?: ""
        }
    }
}
