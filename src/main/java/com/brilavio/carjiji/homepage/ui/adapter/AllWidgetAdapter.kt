/*
 * Binds each editable widget to a row that shows its thumbnail and name. For items in the ADD
 * state, the row also shows an add button tinted with the theme's primary color, which passes the
 * tapped item to onAddBtnClick. Rows whose option is NONE hide the button, and any other option
 * leaves the button as the recycled view last had it.
 */
package com.brilavio.carjiji.homepage.ui.adapter

import android.content.res.ColorStateList
import androidx.core.view.isGone
import androidx.core.view.isVisible
import coil.Coil
import coil.request.ImageRequest
import com.dorritix.extensions.getMaterialColor
import com.dorritix.ui.adapter.BindableAdapter
import com.dorritix.ui.adapter.BindableViewHolder
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.EditableWidget
import com.brilavio.carjiji.databinding.ItemWidgetEditableBinding

class AllWidgetAdapter(
    val onAddBtnClick: (EditableWidget) -> Unit
) :
    BindableAdapter<ItemWidgetEditableBinding, EditableWidget>() {
    override fun bind(
        holder: BindableViewHolder<ItemWidgetEditableBinding>,
        item: EditableWidget,
        position: Int
    ) = with(holder.binding) {
        // Thumbnail loading is queued on Coil's shared image loader and finishes asynchronously
        // into ivWidget, after the text is already set.
        Coil.imageLoader(ivWidget.context).enqueue(
            ImageRequest.Builder(ivWidget.context).data(item.widget.fullThumb).target(ivWidget).build()
        )
        tvWidget.text = item.widget.name
        when (item.option) {
            EditableWidget.Option.ADD -> {
                ivOption.isVisible = true
                ivOption.setImageResource(R.drawable.ic_round_add_circle_24)
                ivOption.imageTintList = ColorStateList.valueOf(context.getMaterialColor(R.attr.colorPrimary))
                ivOption.setOnClickListener {
                    // The item is looked up again by the holder's position at click time,
                    // shadowing the bound item, so the right widget is reported even if rows moved
                    // after binding.
                    val item = getItem(holder.bindingAdapterPosition)
                    onAddBtnClick(item)
                }
            }
            EditableWidget.Option.NONE -> {
                ivOption.isGone = true
            }
            else -> {}
        }
    }

}
