/*
 * Binds each answer option row as a label and the option text, styled by the option's status.
 * Unanswered and multi-select rows show the label on a neutral or tinted background. The right
 * answer gets a blue label. Options the user picked swap the label for a check or cross icon,
 * tinted blue or red, with the option text in the same color. All colors are theme attributes
 * resolved through the context at bind time, so they follow the active theme.
 */
package com.brilavio.carjiji.exam.question.ui.adapter

import android.content.res.ColorStateList
import android.view.View

import com.dorritix.extensions.getMaterialColor
import com.dorritix.ui.adapter.BindableAdapter
import com.dorritix.ui.adapter.BindableViewHolder
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.QuestionOption
import com.brilavio.carjiji.databinding.ItemQuestionOptionBinding

class QuestionOptionAdapter :
    BindableAdapter<ItemQuestionOptionBinding, QuestionOption>() {
    override fun bind(
        holder: BindableViewHolder<ItemQuestionOptionBinding>,
        item: QuestionOption,
        position: Int
    ) {
        holder.binding.apply {
            // The label shows the option's englishNumber and the row text shows its question
            // field.
            tvStatus.text = item.englishNumber
            tvOption.text = item.question
            // Rows are recycled, so each branch sets the visibility of both the label and the icon
            // and the option text color. Otherwise a row would keep the look of whatever item it
            // showed before.
            when (item.status) {
                // Here the icon is hidden, so its image and tint from an earlier bind stay
                // untouched until a user-pick branch sets them again.
                QuestionOption.Status.UNANSWERED -> {
                    ivStatus.visibility = View.GONE
                    tvStatus.visibility = View.VISIBLE
                    tvStatus.setBackgroundColor(context.getMaterialColor(R.attr.colorSurface))
                    tvStatus.setTextColor(context.getMaterialColor(android.R.attr.textColorPrimary))
                    tvOption.setTextColor(context.getMaterialColor(android.R.attr.textColorPrimary))
                }
                QuestionOption.Status.RIGHT -> {
                    ivStatus.visibility = View.GONE
                    tvStatus.visibility = View.VISIBLE
                    tvStatus.setBackgroundColor(context.getMaterialColor(R.attr.mdBlue))
                    tvStatus.setTextColor(context.getMaterialColor(R.attr.colorOnPrimary))
                    tvOption.setTextColor(context.getMaterialColor(android.R.attr.textColorPrimary))
                }
                // The label is hidden here, so its background and text color are left as they
                // were. Only the icon, its tint and the option text are restyled.
                QuestionOption.Status.USER_RIGHT -> {
                    ivStatus.visibility = View.VISIBLE
                    tvStatus.visibility = View.GONE
                    ivStatus.setImageResource(R.drawable.ic_round_check_circle_16)
                    ivStatus.imageTintList =
                        ColorStateList.valueOf(context.getMaterialColor(R.attr.mdBlue))
                    tvOption.setTextColor(context.getMaterialColor(R.attr.mdBlue))
                }
                QuestionOption.Status.USER_WRONG -> {
                    ivStatus.visibility = View.VISIBLE
                    tvStatus.visibility = View.GONE
                    ivStatus.setImageResource(R.drawable.ic_round_cancel_16)
                    ivStatus.imageTintList =
                        ColorStateList.valueOf(context.getMaterialColor(R.attr.mdRed))
                    tvOption.setTextColor(context.getMaterialColor(R.attr.mdRed))
                }
                // Uses the same layout as UNANSWERED. Only the label's background and text color
                // differ.
                QuestionOption.Status.MULTI_SELECT -> {
                    ivStatus.visibility = View.GONE
                    tvStatus.visibility = View.VISIBLE
                    tvStatus.setBackgroundColor(context.getMaterialColor(R.attr.colorOnSurface4))
                    tvStatus.setTextColor(context.getMaterialColor(R.attr.colorOnPrimary))
                    tvOption.setTextColor(context.getMaterialColor(android.R.attr.textColorPrimary))
                }
            }
        }
    }
}
