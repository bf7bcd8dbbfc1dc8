/*
 * Shows the user's chosen widgets, capped at maxCount rows, each with a thumbnail and name, plus a
 * remove button in the REMOVE state. A remove tap hands the item to onRemoveBtnClick and then
 * deletes it from the adapter. Pressing down on a row passes its holder to onStartDrag, so an
 * outside drag helper can start reordering. The custom ViewHolder records the item last bound to
 * it, so that helper can read which widget it holds.
 */
package com.brilavio.carjiji.homepage.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.dorritix.extensions.getColorCompat
import com.dorritix.ui.adapter.BindableAdapter
import com.dorritix.ui.adapter.BindableViewHolder
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.EditableWidget
import com.brilavio.carjiji.databinding.ItemWidgetEditableBinding

class MyWidgetAdapter(
    val onRemoveBtnClick: (EditableWidget) -> Unit
) : BindableAdapter<ItemWidgetEditableBinding, EditableWidget>() {

    /**
     * Set by the owner; while it is null, touches start no drag.
     */
    var onStartDrag: ((RecyclerView.ViewHolder) -> Unit)? = null
    var maxCount = 7

    /**
     * Caps the visible rows: with 9 items and maxCount 7, only the first 7 are shown, while with 5
     * items all 5 are shown.
     */
    override fun getItemCount(items: List<EditableWidget>): Int {
        return if (items.size <= maxCount) items.size else maxCount
    }

    class ViewHolder(binding: ItemWidgetEditableBinding) : BindableViewHolder<ItemWidgetEditableBinding>(binding) {
        /**
         * Item last bound to this holder, which stays null until the first bind and can be written
         * only inside ViewHolder.
         */
        var currentItem: EditableWidget? = null
            private set

        fun bind(item: EditableWidget) {
            this.currentItem = item
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BindableViewHolder<ItemWidgetEditableBinding> {
        val binding = ItemWidgetEditableBinding.inflate(LayoutInflater.from(context), parent, false)
        // Returning this subclass is what lets bind cast every holder to ViewHolder without
        // failing.
        return ViewHolder(binding)
    }

    override fun bind(
        holder: BindableViewHolder<ItemWidgetEditableBinding>,
        item: EditableWidget,
        position: Int
    ) {
        (holder as ViewHolder).bind(item)
        with(holder.binding) {
            Coil.imageLoader(ivWidget.context).enqueue(
                ImageRequest.Builder(ivWidget.context).data(item.widget.fullThumb).target(ivWidget).build()
            )
            tvWidget.text = item.widget.name
            when (item.option) {
                EditableWidget.Option.REMOVE -> {
                    ivOption.isVisible = true
                    ivOption.setImageResource(R.drawable.ic_round_remove_circle_24)
                    ivOption.imageTintList =
                        ColorStateList.valueOf(context.getColorCompat(R.color.md_black_38))
                    ivOption.setOnClickListener {
                        // The position is read at click time, so the right item is reported and
                        // removed even after earlier rows were removed or dragged.
                        val current = getItem(holder.bindingAdapterPosition)
                        onRemoveBtnClick(current)
                        // Removal comes after the callback, so the callback runs while the item is
                        // still in the adapter.
                        removeAt(holder.bindingAdapterPosition)
                    }
                }
                EditableWidget.Option.NONE -> {
                    ivOption.isGone = true
                }
                else -> {}
            }

            // 全局触摸事件
            root.setOnTouchListener { v, event ->
                // 只有手触摸到root，开始拖动后，开始下一步的拖动操作
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // Fires on every press, before any movement, so the drag helper decides
                    // whether a drag actually follows.
                    onStartDrag?.invoke(holder)
                }
                // Returning false leaves the event unconsumed, so the row's normal touch and click
                // handling still runs.
                false
            }
        }
    }
}
