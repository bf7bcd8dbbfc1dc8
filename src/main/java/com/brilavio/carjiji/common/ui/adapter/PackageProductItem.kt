/*
 * A Groupie item that shows one PackageProduct as a thumbnail loaded asynchronously through Coil
 * from fullThumb, with its name beside it.
 */
package com.brilavio.carjiji.common.ui.adapter

import android.view.View
import coil.Coil
import coil.request.ImageRequest
import com.xwray.groupie.viewbinding.BindableItem
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.PackageProduct
import com.brilavio.carjiji.databinding.ItemPackageProductBinding

/**
 * The product id, widened to Long, becomes the Groupie item id, so items with equal ids count as
 * the same entry when the group is updated.
 */
class PackageProductItem(val item: PackageProduct) : BindableItem<ItemPackageProductBinding>(item.id.toLong()) {

    override fun getLayout() = R.layout.item_package_product

    override fun bind(viewBinding: ItemPackageProductBinding, position: Int) {
        viewBinding.apply {
            Coil.imageLoader(ivCover.context).enqueue(
                ImageRequest.Builder(ivCover.context).data(item.fullThumb).target(ivCover).build()
            )
            tvName.text = item.name
        }
    }

    override fun initializeViewBinding(view: View): ItemPackageProductBinding {
        return ItemPackageProductBinding.bind(view)
    }

}
