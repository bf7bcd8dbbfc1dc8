/*
 * Binds each Widget to the paid widget row, loading fullThumb into the image and the name into the
 * label; unlike the exam widget adapter, it sets no badge.
 */
package com.brilavio.carjiji.exam.common.ui.adapter

import coil.load
import com.dorritix.ui.adapter.BindableAdapter
import com.dorritix.ui.adapter.BindableViewHolder
import com.brilavio.carjiji.common.model.Widget
import com.brilavio.carjiji.databinding.ItemWidgetExamPaidBinding

/**
 * 付费功能
 */
class WidgetExamPaidAdapter : BindableAdapter<ItemWidgetExamPaidBinding, Widget>() {

    override fun bind(
        holder: BindableViewHolder<ItemWidgetExamPaidBinding>,
        item: Widget,
        position: Int
    ) {
        holder.binding.apply {
            ivWidget.load(item.fullThumb)
            tvWidget.text = item.name
        }
    }

}
