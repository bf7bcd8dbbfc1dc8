/*
 * Shows school environment photos where each item is a plain string. The string goes straight to
 * Coil as request data and loads into ivCover. This adapter extends BindableAdapter without a
 * comparator, unlike the list adapters beside it.
 */
package com.brilavio.carjiji.me.coach.adapter

import coil.Coil
import coil.request.ImageRequest
import com.dorritix.ui.adapter.BindableAdapter
import com.dorritix.ui.adapter.BindableViewHolder
import com.brilavio.carjiji.databinding.ItemSchoolEnvironmentBinding

class SchoolEnvironmentAdapter : BindableAdapter<ItemSchoolEnvironmentBinding, String>() {

    override fun bind(
        holder: BindableViewHolder<ItemSchoolEnvironmentBinding>,
        item: String,
        position: Int
    ) {
        with(holder.binding) {
            ivCover.apply {
                // Each bind enqueues a new request on the image loader that Coil.imageLoader
                // returns for the view's context.
                Coil.imageLoader(context).enqueue(
                    ImageRequest.Builder(context)
                        .data(item)
                        .target(this)
                        .build()
                )
            }
        }
    }
}
