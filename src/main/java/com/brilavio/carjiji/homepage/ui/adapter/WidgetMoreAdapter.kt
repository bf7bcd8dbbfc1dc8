/*
 * Binds a fixed "more" entry: Coil loads the bundled more_widget drawable into ivWidget, and the
 * label comes from the action_more string resource.
 */
package com.brilavio.carjiji.homepage.ui.adapter

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.dorritix.ui.adapter.BindingViewHolder
import com.dorritix.ui.adapter.SingleItemBindingAdapter
import com.brilavio.carjiji.R
import com.brilavio.carjiji.databinding.ItemWidgetBinding

class WidgetMoreAdapter : SingleItemBindingAdapter<ItemWidgetBinding, Unit>() {

    /**
     * The item is Unit, so each bind gives the same content at any position.
     */
    override fun bind(holder: BindingViewHolder<ItemWidgetBinding, Unit>, item: Unit, position: Int) {
        holder.binding.run {
            val iconRes = R.drawable.more_widget
            val imageView: ImageView = ivWidget
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context).data(iconRes).target(imageView).build()
            )
            tvWidget.setText(R.string.action_more)
        }
    }

}
