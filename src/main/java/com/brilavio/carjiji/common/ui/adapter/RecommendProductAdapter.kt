/*
 * Binds recommended products into rows with images, title, description and price, and the list
 * diffs with RecommendProduct.Comparator. The product type decides whether the price and a play
 * icon are visible.
 */
package com.brilavio.carjiji.common.ui.adapter

import androidx.core.view.isVisible
import com.dorritix.ui.adapter.BindableListAdapter
import com.dorritix.ui.adapter.BindableViewHolder
import com.brilavio.carjiji.common.model.RecommendProduct
import com.brilavio.carjiji.common.util.isFree
import com.brilavio.carjiji.databinding.ItemRecommendProductBinding

class RecommendProductAdapter :
    BindableListAdapter<ItemRecommendProductBinding, RecommendProduct>(RecommendProduct.Comparator) {

    override fun bind(
        holder: BindableViewHolder<ItemRecommendProductBinding>,
        item: RecommendProduct,
        position: Int
    ) {
        holder.binding.apply {
            ivCover.setImages(item.images)
            tvTitle.text = item.name
            tvDescription.text = item.desc
            tvPrice.text = "\uffe5${item.price}"
            // Type 2 shows the play icon. Types other than 5 hide the price when isFree() reports
            // true or isBought is 1, and type 5 always shows it; e.g. type 3 with isBought 1 shows
            // neither price nor play icon.
            when (item.type) {
                2 -> {
                    tvPrice.isVisible = !item.price.isFree() && item.isBought != 1
                    ivPlay.isVisible = true
                }
                5 -> {
                    tvPrice.isVisible = true
                    ivPlay.isVisible = false
                }
                else -> {
                    tvPrice.isVisible = !item.price.isFree() && item.isBought != 1
                    ivPlay.isVisible = false
                }
            }
        }
    }

}
