/*
 * Lists the user's booklets, showing how many questions have been answered, right or wrong, out of
 * the booklet's total. Progress appears as a count, a progress bar and a rounded percentage. The
 * continue button hands the booklet to the callback.
 */
package com.brilavio.carjiji.exam.wrong.ui.adapter

import com.dorritix.ui.adapter.BindableAdapter
import com.dorritix.ui.adapter.BindableViewHolder
import com.brilavio.carjiji.common.db.view.UserBookletDetail
import com.brilavio.carjiji.databinding.ItemBookletBinding

import java.math.BigDecimal
import java.math.RoundingMode

class UserBookletDetailAdapter(
    val onClick: (booklet: UserBookletDetail) -> Unit
) : BindableAdapter<ItemBookletBinding, UserBookletDetail>() {

    override fun bind(
        holder: BindableViewHolder<ItemBookletBinding>,
        item: UserBookletDetail,
        position: Int
    ) {
        holder.binding.apply {
            // Answered means right plus wrong; for example, 3 right and 4 wrong out of 20 shows
            // "7/20".
            val progress = item.rightQuestions.size + item.wrongQuestions.size
            tvTitle.text = item.bookletName
            tvProgress.text = "$progress/${item.count}"
            piProgress.max = item.count
            piProgress.progress = progress
            // 7/20 gives 35.0, which rounds to "35%"; 2/3 gives 66.66667, which rounds half up to
            // "67%". A count of 0 makes the float NaN or Infinity, which BigDecimal cannot parse,
            // so count must be positive.
            tvProgressRate.text =
                "${BigDecimal((progress * 1f / item.count * 100).toString()).setScale(
                    0,
                    RoundingMode.HALF_UP
                )}%"
            btnContinue.setOnClickListener {
                onClick(item)
            }
        }
    }

}
