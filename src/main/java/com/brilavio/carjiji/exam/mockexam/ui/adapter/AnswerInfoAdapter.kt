/*
 * Renders one answer-sheet cell per question. Every cell gets the same fixed size from the
 * constructor, applied once when its ViewHolder is built, and taps are passed back through
 * onClick. bind first sets the background from the selection state, then branches on the
 * question's status and type to show either an icon or a letter string, coloured by status and
 * selection.
 */
package com.brilavio.carjiji.exam.mockexam.ui.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorritix.extensions.getColorCompat
import com.dorritix.extensions.getMaterialColor
import com.dorritix.ui.adapter.BindingViewHolder
import com.dorritix.ui.adapter.SelectableAdapter
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.QuestionWrap
import com.brilavio.carjiji.databinding.ItemAnswerInfoBinding

/**
 * perWidth and perHeight go straight into the item's layout params, so they are pixel sizes or a
 * LayoutParams constant such as MATCH_PARENT.
 */
class AnswerInfoAdapter(
    private val perWidth: Int,
    private val perHeight: Int,
    private val onClick: ((view: View, item: QuestionWrap, position: Int) -> Unit)
) : SelectableAdapter<ItemAnswerInfoBinding, QuestionWrap>() {

    private class ViewHolder(perWidth: Int, perHeight: Int, binding: ItemAnswerInfoBinding, onClick: ((view: View, item: QuestionWrap, position: Int) -> Unit)? = null) :
        BindingViewHolder<ItemAnswerInfoBinding, QuestionWrap>(binding, onClick, null) {
        /**
         * The layout params exist here because onCreateViewHolder inflates with the parent as root
         * and attachToRoot false, which gives the root view params from the parent. Overwriting
         * them makes every cell the same size, whatever the XML says.
         */
        init {
            itemView.layoutParams.width = perWidth
            itemView.layoutParams.height = perHeight
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemAnswerInfoBinding, QuestionWrap> {
        return ViewHolder(perWidth, perHeight, ItemAnswerInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClick)
    }

    override fun bind(holder: BindingViewHolder<ItemAnswerInfoBinding, QuestionWrap>, item: QuestionWrap, position: Int) {
        holder.binding.apply {
            val context = root.context
            // Selection is checked again further down to pick the foreground colour, so the
            // background and the icon or text switch together.
            if (isItemSelected(position)) {
                root.setBackgroundResource(R.drawable.bg_real_mock_exam_answer_info_selected)
            } else {
                root.setBackgroundResource(R.drawable.bg_real_mock_exam_answer_info_normal)
            }
            when (item.status) {
                QuestionWrap.Status.RIGHT -> {
                    // Type 1 questions show an icon instead of letters. A user answer of exactly
                    // "1" shows the check, and any other value, including "", shows the cross.
                    if (item.question.type == 1) {
                        ivStatus.visibility = View.VISIBLE
                        tvStatus.visibility = View.GONE
                        if (item.userAnswer == "1") {
                            ivStatus.setImageResource(R.drawable.ic_round_check_24)
                        } else {
                            ivStatus.setImageResource(R.drawable.ic_round_clear_24)
                        }
                        // A correct answer is drawn white on the selected background and in the
                        // theme's secondary text colour otherwise.
                        if (isItemSelected(position)) {
                            ivStatus.imageTintList = ColorStateList.valueOf(context.getColorCompat(R.color.md_white))
                        } else {
                            ivStatus.imageTintList = ColorStateList.valueOf(context.getMaterialColor(android.R.attr.textColorSecondary))
                        }
                    } else {
                        ivStatus.visibility = View.GONE
                        tvStatus.visibility = View.VISIBLE
                        tvStatus.text = getAnswerString(item.userAnswer)
                        if (isItemSelected(position)) {
                            tvStatus.setTextColor(tvStatus.context.getColorCompat(R.color.md_white))
                        } else {
                            tvStatus.setTextColor(tvStatus.getMaterialColor(android.R.attr.textColorSecondary))
                        }
                    }
                }
                QuestionWrap.Status.WRONG -> {
                    if (item.question.type == 1) {
                        ivStatus.visibility = View.VISIBLE
                        tvStatus.visibility = View.GONE
                        if (item.userAnswer == "1") {
                            ivStatus.setImageResource(R.drawable.ic_round_check_24)
                        } else {
                            ivStatus.setImageResource(R.drawable.ic_round_clear_24)
                        }
                        // Wrong answers are tinted red whether or not the cell is selected, unlike
                        // the RIGHT branch.
                        ivStatus.imageTintList = ColorStateList.valueOf(context.getColorCompat(R.color.md_red_800))
                    } else {
                        ivStatus.visibility = View.GONE
                        tvStatus.visibility = View.VISIBLE
                        tvStatus.text = getAnswerString(item.userAnswer)
                        tvStatus.setTextColor(tvStatus.context.getColorCompat(R.color.md_red_800))
                    }
                }
                // Unanswered cells hide both views, so only the background shows the selection
                // state.
                QuestionWrap.Status.UNANSWERED -> {
                    ivStatus.visibility = View.GONE
                    tvStatus.visibility = View.GONE
                }
            }
        }
    }

    // Maps option digits 1-5 to letters A-E, separated by spaces
    private fun getAnswerString(answer: String): String {
        // Each character is mapped on its own and the results are joined with one space, so "135"
        // gives "A C E". Any other character becomes an empty piece but still gets its separators,
        // so "1x3" gives "A  C", and "" gives "".
        return answer.toCharArray().joinToString(" ") {
            when (it) {
                '1' -> "A"
                '2' -> "B"
                '3' -> "C"
                '4' -> "D"
                '5' -> "E"
                else -> ""
            }
        }
    }

}
