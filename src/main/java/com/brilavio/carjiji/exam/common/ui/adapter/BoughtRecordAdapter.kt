/*
 * Binds each BoughtRecord to a VIP product row: cover, title and description come straight from
 * the record, the end time is cut down to its date, and productType picks the type label and the
 * start-button text.
 */
package com.brilavio.carjiji.exam.common.ui.adapter

import coil.load
import com.dorritix.ui.adapter.BindableListAdapter
import com.dorritix.ui.adapter.BindableViewHolder
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.BoughtRecord
import com.brilavio.carjiji.databinding.ItemVipProductBinding
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class BoughtRecordAdapter :
    BindableListAdapter<ItemVipProductBinding, BoughtRecord>(BoughtRecord.Comparator) {
    override fun bind(
        holder: BindableViewHolder<ItemVipProductBinding>,
        item: BoughtRecord,
        position: Int
    ) {
        holder.binding.apply {
            ivCover.load(item.fullThumb)
            tvTitle.text = item.title
            tvDescription.text = item.description
            // A null endAt yields null text instead of parsing; a non-null value must match
            // yyyy-MM-dd HH:mm:ss or parse throws DateTimeParseException.
            tvEndTime.text = item.endAt?.let {
                LocalDateTime.parse(
                    it,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                )
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault()))
            }

            // Only types 1, 2 and 3 are handled; any other value sets neither tvType nor btnStart,
            // so both keep whatever text they already had.
            when (item.productType) {
                1 -> {
                    tvType.setText(R.string.redeem_record_type_booklet)
                    btnStart.setText(R.string.redeem_record_start_practice)
                }

                2 -> {
                    tvType.setText(R.string.redeem_record_type_video)
                    btnStart.setText(R.string.redeem_record_start_watch)
                }

                3 -> {
                    tvType.setText(R.string.redeem_record_type_exam)
                    btnStart.setText(R.string.redeem_record_start_exam)
                }
            }
        }
    }
}
