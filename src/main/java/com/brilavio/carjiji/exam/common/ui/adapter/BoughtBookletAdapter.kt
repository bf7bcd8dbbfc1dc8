/*
 * Binds each BoughtBooklet to a bought-booklet row, taking cover, title and description from its
 * nested booklet and showing only the date part of its end time.
 */
package com.brilavio.carjiji.exam.common.ui.adapter

import coil.load
import com.dorritix.ui.adapter.BindableListAdapter
import com.dorritix.ui.adapter.BindableViewHolder
import com.brilavio.carjiji.common.model.BoughtBooklet
import com.brilavio.carjiji.databinding.ItemBoughtBookletBinding
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class BoughtBookletAdapter :
    BindableListAdapter<ItemBoughtBookletBinding, BoughtBooklet>(BoughtBooklet.Comparator) {
    override fun bind(
        holder: BindableViewHolder<ItemBoughtBookletBinding>,
        item: BoughtBooklet,
        position: Int
    ) {
        holder.binding.apply {
            // A null booklet passes null here and to both text views.
            ivCover.load(item.booklet?.fullThumb)
            tvTitle.text = item.booklet?.name
            tvDescription.text = item.booklet?.description
            // endAt must match yyyy-MM-dd HH:mm:ss or parse throws DateTimeParseException; the
            // output drops the time of day.
            tvEndTime.text =
                LocalDateTime.parse(
                    item.endAt,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                )
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault()))
        }
    }
}
