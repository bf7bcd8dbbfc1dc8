/*
 * Supplies a single cell that reuses the image-item layout to show an add-image icon. It differs
 * from SelectImageAdapter's rows only in its fixed drawable and its hidden remove button.
 */
package com.brilavio.carjiji.me.help.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseSingleItemAdapter
import com.dorritix.ui.adapter.BaseViewHolder
import com.brilavio.carjiji.R
import com.brilavio.carjiji.databinding.ItemSelectImageBinding

class SelectImageFooterAdapter :
    BaseSingleItemAdapter<Unit, BaseViewHolder<ItemSelectImageBinding>>() {

    init {
        // The item starts as Unit because onBindViewHolder returns early on a null item, and the
        // icon would then never be drawn.
        item = Unit
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ItemSelectImageBinding> {
        return BaseViewHolder(
            ItemSelectImageBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<ItemSelectImageBinding>,
        item: Unit?
    ) {
        item ?: return
        holder.binding.apply {
            ivImage.apply {
                // Loads the bundled drawable through the same Coil path the image rows use, so
                // both kinds of cell are filled the same way.
                Coil.imageLoader(context).enqueue(
                    ImageRequest.Builder(context)
                        .data(R.drawable.ic_add_image)
                        .target(this)
                        .build()
                )
            }

            // The shared layout carries a remove button, but this cell has nothing to remove, so
            // the button is hidden.
            ivRemove.visibility = View.GONE
        }
    }
}
