/*
 * Binds each Video to an exam-video row, showing cover, a shortened play count, duration via
 * formatTime, name, description and category name.
 */
package com.brilavio.carjiji.exam.common.ui.adapter

import coil.load
import com.dorritix.extensions.formatTime
import com.dorritix.ui.adapter.BindableListAdapter
import com.dorritix.ui.adapter.BindableViewHolder
import com.brilavio.carjiji.common.model.Video
import com.brilavio.carjiji.databinding.ItemExamVideoBinding
import java.math.BigDecimal
import java.math.RoundingMode

class ExamVideoAdapter : BindableListAdapter<ItemExamVideoBinding, Video>(Video.Comparator) {
    override fun bind(
        holder: BindableViewHolder<ItemExamVideoBinding>,
        item: Video,
        position: Int
    ) {
        holder.binding.apply {
            ivCover.load(item.fullThumb)
            // From 10000 views up, the count is divided by 10000, truncated to two decimals and
            // suffixed with w: 123456 gives 12.34w, 150000 gives 15w after stripTrailingZeros, and
            // toPlainString keeps 100000 as 10w rather than 1E+1w; 9999 shows as 9999.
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
            tvCategory.text = item.category?.name ?: ""
        }
    }
}
