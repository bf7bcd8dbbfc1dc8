/*
 * Binds each Exam to an exam row by loading fullThumb into the cover and setting the name; it
 * extends BindableAdapter, which is given no comparator here.
 */
package com.brilavio.carjiji.exam.common.ui.adapter

import coil.load
import com.dorritix.ui.adapter.BindableAdapter
import com.dorritix.ui.adapter.BindableViewHolder
import com.brilavio.carjiji.common.db.Exam
import com.brilavio.carjiji.databinding.ItemExamBinding

class ExamAdapter : BindableAdapter<ItemExamBinding, Exam>() {
    override fun bind(
        holder: BindableViewHolder<ItemExamBinding>,
        item: Exam,
        position: Int
    ) {
        holder.binding.apply {
            ivCover.load(item.fullThumb)
            tvName.text = item.name
        }
    }
}
