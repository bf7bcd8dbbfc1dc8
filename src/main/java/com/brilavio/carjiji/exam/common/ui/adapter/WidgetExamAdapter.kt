/*
 * Binds each Widget to an exam widget row with its thumbnail and name.
 */
package com.brilavio.carjiji.exam.common.ui.adapter

import androidx.core.view.isVisible
import coil.load
import com.dorritix.ui.adapter.BindableAdapter
import com.dorritix.ui.adapter.BindableViewHolder
import com.brilavio.carjiji.common.model.Widget
import com.brilavio.carjiji.databinding.ItemWidgetExamBinding

class WidgetExamAdapter : BindableAdapter<ItemWidgetExamBinding, Widget>() {

    override fun bind(
        holder: BindableViewHolder<ItemWidgetExamBinding>,
        item: Widget,
        position: Int
    ) {
        holder.binding.apply {
            ivWidget.load(item.fullThumb)
            tvWidget.text = item.name
            // The badge is shown only for type 6 and hidden for every other type, so its
            // visibility is set on each bind.
            tvBadge.isVisible = item.type == 6
        }
    }

}
