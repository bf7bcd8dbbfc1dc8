/*
 * Binds a footer row whose clear button runs the callback given at construction. The String item
 * is never read, so the row looks the same whatever item it holds.
 */
package com.brilavio.carjiji.exam.question.ui.adapter

import com.dorritix.ui.adapter.BindableAdapter
import com.dorritix.ui.adapter.BindableViewHolder
import com.brilavio.carjiji.databinding.ItemQuestionOverviewFooterBinding

class QuestionOverviewFooterAdapter(
    private val onClearClick: () -> Unit
) : BindableAdapter<ItemQuestionOverviewFooterBinding, String>() {

    override fun bind(
        holder: BindableViewHolder<ItemQuestionOverviewFooterBinding>,
        item: String,
        position: Int
    ) {

        // A new listener is set on every bind and replaces the one left by the holder's previous
        // binding.
        holder.binding.btnClear.setOnClickListener {
            onClearClick()
        }
    }

}
