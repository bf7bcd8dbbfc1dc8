/*
 * Binds one Widget to an item row: it starts an asynchronous Coil load of the widget's fullThumb
 * into ivWidget, sets the widget name as the label and shows or hides the badge.
 */
package com.brilavio.carjiji.homepage.ui.adapter

import android.widget.ImageView
import androidx.core.view.isVisible
import coil.Coil
import coil.request.ImageRequest
import com.dorritix.ui.adapter.BindableAdapter
import com.dorritix.ui.adapter.BindableViewHolder
import com.brilavio.carjiji.common.model.Widget
import com.brilavio.carjiji.databinding.ItemWidgetHomepageBinding

class WidgetHomepageAdapter : BindableAdapter<ItemWidgetHomepageBinding, Widget>() {

    override fun bind(
        holder: BindableViewHolder<ItemWidgetHomepageBinding>,
        item: Widget,
        position: Int,
    ) {
        holder.binding.run {
            val widgetName = item.name
            val iconLoader = item.fullThumb
            val imageView: ImageView = ivWidget
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context).data(iconLoader).target(imageView).build()
            )
            tvWidget.text = widgetName
            // Visibility is set on every bind, so a recycled holder never keeps a badge left over
            // from an earlier item; only type 6 shows it.
            tvBadge.isVisible = item.type == 6
        }
    }

}
