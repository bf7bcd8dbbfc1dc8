/*
 * Feeds package entries into a banner carousel, inflating one banner layout per page and filling
 * it with the package's images, name, description and price in yuan.
 */
package com.brilavio.carjiji.homepage.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dorritix.ui.adapter.BindingViewHolder
import com.youth.banner.adapter.BannerAdapter
import com.brilavio.carjiji.common.model.Package
import com.brilavio.carjiji.databinding.BannerPackageBinding

class PackageBannerAdapter(items: List<Package>) :
    BannerAdapter<Package, BindingViewHolder<BannerPackageBinding, Package>>(items) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder<BannerPackageBinding, Package>(
            BannerPackageBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun onBindView(
        holder: BindingViewHolder<BannerPackageBinding, Package>,
        item: Package,
        position: Int,
        size: Int
    ) = with(holder.binding) {
        // All of the package's images go to the cover view as one set.
        ivCover.setImages(item.manyThumb)
        tvName.text = item.name
        tvDescription.text = item.description
        // The price is shown as-is after the ￥ sign, so a price of 99 shows as ￥99.
        tvPrice.text = "￥${item.price}"
    }
}
