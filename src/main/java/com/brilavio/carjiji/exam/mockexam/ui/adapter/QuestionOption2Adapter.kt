/*
 * Binds one answer option cell, choosing its background by selection and showing either a
 * check/cross icon or the option's englishNumber text. The base adapter's selection state drives
 * both the background drawable and the foreground colour, using the same drawables and colours as
 * the answer-sheet cells.
 */
package com.brilavio.carjiji.exam.mockexam.ui.adapter

import android.content.res.ColorStateList
import android.view.View
import com.dorritix.extensions.getColorCompat
import com.dorritix.extensions.getMaterialColor
import com.dorritix.ui.adapter.BindingViewHolder
import com.dorritix.ui.adapter.SelectableAdapter
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.QuestionOption2
import com.brilavio.carjiji.databinding.ItemQuestionOption2Binding

class QuestionOption2Adapter : SelectableAdapter<ItemQuestionOption2Binding, QuestionOption2>() {
    override fun bind(holder: BindingViewHolder<ItemQuestionOption2Binding, QuestionOption2>, item: QuestionOption2, position: Int) {
        holder.binding.apply {
            if (isItemSelected(position)) {
                root.setBackgroundResource(R.drawable.bg_real_mock_exam_answer_info_selected)
            } else {
                root.setBackgroundResource(R.drawable.bg_real_mock_exam_answer_info_normal)
            }
            // Judge options take their icon from their position, not their data: position 0 shows
            // the check and position 1 the cross. Other positions set no image.
            if (item.isJudge) {
                ivStatus.visibility = View.VISIBLE
                tvStatus.visibility = View.GONE
                when (position) {
                    0 -> ivStatus.setImageResource(R.drawable.ic_round_check_24)
                    1 -> ivStatus.setImageResource(R.drawable.ic_round_clear_24)
                }
                // Selected cells use white on the selected background, and unselected ones use the
                // theme's secondary text colour.
                if (isItemSelected(position)) {
                    ivStatus.imageTintList = ColorStateList.valueOf(context.getColorCompat(R.color.md_white))
                } else {
                    ivStatus.imageTintList = ColorStateList.valueOf(context.getMaterialColor(android.R.attr.textColorSecondary))
                }
            } else {
                ivStatus.visibility = View.GONE
                tvStatus.visibility = View.VISIBLE
                // Non-judge options show englishNumber unchanged, with the same white-or-secondary
                // colour rule as the icons.
                tvStatus.text = item.englishNumber
                if (isItemSelected(position)) {
                    tvStatus.setTextColor(tvStatus.context.getColorCompat(R.color.md_white))
                } else {
                    tvStatus.setTextColor(tvStatus.getMaterialColor(android.R.attr.textColorSecondary))
                }
            }
        }
    }
}
