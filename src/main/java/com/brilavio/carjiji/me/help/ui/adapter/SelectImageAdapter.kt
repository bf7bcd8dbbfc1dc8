/*
 * Shows a list of image strings as thumbnails, each row inflated from ItemSelectImageBinding and
 * filled asynchronously through Coil's shared image loader.
 */
package com.brilavio.carjiji.me.help.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorritix.ui.adapter.BaseViewHolder
import com.brilavio.carjiji.databinding.ItemSelectImageBinding

class SelectImageAdapter :
    BaseQuickAdapter<String, BaseViewHolder<ItemSelectImageBinding>>() {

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
        position: Int,
        item: String?
    ) {
        // A null item returns before any request, so the holder keeps whatever its image view
        // already showed.
        item ?: return

        holder.binding.ivImage.apply {
            // The string itself is the request data, so any form Coil can resolve from a String
            // works; the request targets this ImageView and is queued rather than loaded on the
            // calling thread.
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context)
                    .data(item)
                    .target(this)
                    .build()
            )
        }

    }
}
