/*
 * Binds each Vip item to one banner page. onCreateHolder inflates a BannerMeBinding for each
 * holder, and onBindView loads the item's fullThumb into ivCover and sets tvStatus from the item's
 * packages.
 */
package com.brilavio.carjiji.me.common.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import coil.Coil
import coil.request.ImageRequest

import com.dorritix.ui.adapter.BindingViewHolder
import com.youth.banner.adapter.BannerAdapter
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.Vip
import com.brilavio.carjiji.databinding.BannerMeBinding

class MeBannerAdapter(
    items: List<Vip>
) :
    BannerAdapter<Vip, BindingViewHolder<BannerMeBinding, Vip>>(items) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int):
            BindingViewHolder<BannerMeBinding, Vip> {
        val binding = BannerMeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BindingViewHolder(binding)
    }

    override fun onBindView(
        holder: BindingViewHolder<BannerMeBinding, Vip>,
        item: Vip,
        position: Int,
        size: Int
    ) {
        val ivCover = holder.binding.ivCover
        // Coil enqueues the load asynchronously and draws the result straight into ivCover, its
        // request target.
        Coil.imageLoader(ivCover.context).enqueue(
            ImageRequest.Builder(ivCover.context).data(item.fullThumb).target(ivCover).build()
        )
        holder.binding.tvStatus.setText(
            if (item.packages?.all { it.isBought == 1 } == true) {
                R.string.me_vip_unlocked
            } else R.string.me_vip_not_unlocked
        )
    }
}
