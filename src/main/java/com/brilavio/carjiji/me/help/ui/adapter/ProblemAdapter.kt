/*
 * Binds each Problem to an ItemProblemBinding row; list diffing comes from Problem.Comparator
 * through the BindableListAdapter base.
 */
package com.brilavio.carjiji.me.help.ui.adapter

import com.dorritix.ui.adapter.BindableListAdapter
import com.dorritix.ui.adapter.BindableViewHolder
import com.brilavio.carjiji.common.model.Problem
import com.brilavio.carjiji.databinding.ItemProblemBinding

class ProblemAdapter :
    BindableListAdapter<ItemProblemBinding, Problem>(Problem.Comparator) {

    override fun bind(
        holder: BindableViewHolder<ItemProblemBinding>,
        item: Problem,
        position: Int
    ) {
        // Numbers rows from the 1-based adapter position rather than any id, so the third row
        // reads "3." followed by its title.
        holder.binding.tvTitle.text = "${position + 1}.${item.title}"
    }
}
