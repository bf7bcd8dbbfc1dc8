/*
 * Shows redemption records in a bindable list adapter that diffs items with
 * RedeemRecord.Comparator. bind fills one row in several steps. It starts an asynchronous cover
 * load and copies the name, description and code into text views. It then reduces the end time to
 * its date part, and the record's type picks the type label and the button text.
 */
package com.brilavio.carjiji.me.redeem.ui.adapter

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.dorritix.ui.adapter.BindableListAdapter
import com.dorritix.ui.adapter.BindableViewHolder
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.RedeemRecord
import com.brilavio.carjiji.databinding.ItemRedeemRecordBinding
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class RedeemRecordAdapter : BindableListAdapter<ItemRedeemRecordBinding, RedeemRecord>(RedeemRecord.Comparator) {
    override fun bind(holder: BindableViewHolder<ItemRedeemRecordBinding>, item: RedeemRecord, position: Int) {
        with(holder.binding) {
            val view: ImageView = ivCover
            Coil.imageLoader(view.context).enqueue(
                ImageRequest.Builder(view.context).data(item.fullThumb).target(view).build()
            )
            tvTitle.text = item.name
            tvDescription.text = item.description
            tvRedeemCode.text = item.code
            // endAt must match "yyyy-MM-dd HH:mm:ss" exactly, or parse throws while the row is
            // being bound; only the date part is shown afterwards.
            val endAt = LocalDateTime.parse(item.endAt, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault()))
            tvEndTime.text = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault()).format(endAt)
            // Types 1, 2 and 3 each set both texts. Any other value leaves tvType and btnStart
            // untouched, so they keep whatever this recycled row last showed.
            when (item.type) {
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
