/*
 * Draws the overview grid of question numbers. Each cell shows its one-based position, with a
 * background and text color chosen by the question's status and by whether the cell is selected.
 * Selection comes from SelectableAdapter through isItemSelected, so a change in selection shows
 * only once the cell is rebound. Within a status, selection switches only the background drawable;
 * the text color is the same either way.
 */
package com.brilavio.carjiji.exam.question.ui.adapter

import com.dorritix.extensions.getMaterialColor
import com.dorritix.ui.adapter.BindingViewHolder
import com.dorritix.ui.adapter.SelectableAdapter
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.QuestionWrap
import com.brilavio.carjiji.databinding.ItemQuestionOverviewBinding

class QuestionOverviewAdapter :
    SelectableAdapter<ItemQuestionOverviewBinding, QuestionWrap>() {

    override fun bind(
        holder: BindingViewHolder<ItemQuestionOverviewBinding, QuestionWrap>,
        item: QuestionWrap,
        position: Int
    ) {
        // Inside apply on the TextView, a bare context would resolve to the view's own context.
        // This local takes precedence, so colors are resolved through the adapter's context.
        val context = this.context
        holder.binding.tvNumber.apply {
            // The number comes from the adapter position, not from the question: position 0 shows
            // "1", and reordering the list renumbers the cells.
            text = (position + 1).toString()
            // Every branch sets both the background and the text color, so a recycled cell never
            // keeps the styling of its previous status.
            when (item.status) {
                QuestionWrap.Status.UNANSWERED -> {
                    if (isItemSelected(position)) {
                        setBackgroundResource(R.drawable.bg_question_overview_unanswered_selected)
                        setTextColor(context.getMaterialColor(android.R.attr.textColorTertiary))
                    } else {
                        setBackgroundResource(R.drawable.bg_question_overview_unanswered_normal)
                        setTextColor(context.getMaterialColor(android.R.attr.textColorTertiary))
                    }
                }
                QuestionWrap.Status.RIGHT -> {
                    if (isItemSelected(position)) {
                        setBackgroundResource(R.drawable.bg_question_overview_right_selected)
                        setTextColor(context.getMaterialColor(R.attr.mdBlue))
                    } else {
                        setBackgroundResource(R.drawable.bg_question_overview_right_normal)
                        setTextColor(context.getMaterialColor(R.attr.mdBlue))
                    }
                }
                QuestionWrap.Status.WRONG -> {
                    if (isItemSelected(position)) {
                        setBackgroundResource(R.drawable.bg_question_overview_wrong_selected)
                        setTextColor(context.getMaterialColor(R.attr.mdRed))
                    } else {
                        setBackgroundResource(R.drawable.bg_question_overview_wrong_normal)
                        setTextColor(context.getMaterialColor(R.attr.mdRed))
                    }
                }
            }
        }
    }

}
