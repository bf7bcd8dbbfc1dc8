/*
 * Feeds a carousel banner. Each slide inflates BannerVideoBinding, loads the image at the item's
 * fullUrl into ivCover, and shows the item's description as its title. Unlike the best-selling
 * banner, it sets no click callback and no ranking.
 */
package com.brilavio.carjiji.video.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import coil.Coil
import coil.request.ImageRequest

import com.dorritix.ui.adapter.BindingViewHolder
import com.youth.banner.adapter.BannerAdapter
import com.brilavio.carjiji.common.model.CarouselItem
import com.brilavio.carjiji.databinding.BannerVideoBinding

class VideoBannerAdapter(items: List<CarouselItem>) :
    BannerAdapter<CarouselItem, BindingViewHolder<BannerVideoBinding, CarouselItem>>(items) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<BannerVideoBinding, CarouselItem> {
        return BindingViewHolder(BannerVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindView(
        holder: BindingViewHolder<BannerVideoBinding, CarouselItem>,
        item: CarouselItem,
        position: Int,
        size: Int
    ) {
        holder.binding.run {
            Coil.imageLoader(ivCover.context).enqueue(
                ImageRequest.Builder(ivCover.context).data(item.fullUrl).target(ivCover).build()
            )
            // The description, not a name field, is written into tvName.
            tvName.text = item.description
        }
    }

}
