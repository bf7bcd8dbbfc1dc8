/*
 * Shows read-only widget rows with just a thumbnail and name, without the option button that the
 * editable widget adapters add.
 */
package com.brilavio.carjiji.homepage.ui.adapter

import coil.Coil
import coil.request.ImageRequest
import com.dorritix.ui.adapter.BindableAdapter
import com.dorritix.ui.adapter.BindableViewHolder
import com.brilavio.carjiji.common.model.Widget
import com.brilavio.carjiji.databinding.ItemWidgetBinding

class WidgetAdapter :
    BindableAdapter<ItemWidgetBinding, Widget>() {
    override fun bind(
        holder: BindableViewHolder<ItemWidgetBinding>,
        item: Widget,
        position: Int
    ) = with(holder.binding) {
        // The image request is queued asynchronously, so the name below is set before the
        // thumbnail appears.
        Coil.imageLoader(ivWidget.context).enqueue(
            ImageRequest.Builder(ivWidget.context).data(item.fullThumb).target(ivWidget).build()
        )
        tvWidget.text = item.name
    }
}
