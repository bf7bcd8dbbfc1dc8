/*
 * Shows redeemable products in a quick-adapter list, with one ItemRedeemProductBinding per row.
 * onCreateViewHolder wraps a newly inflated binding in a holder. onBindViewHolder fills that
 * holder for the row's product by starting an asynchronous thumbnail load into the cover and
 * setting the name.
 */
package com.brilavio.carjiji.me.redeem.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorritix.ui.adapter.BaseViewHolder
import com.brilavio.carjiji.common.model.RedeemProduct
import com.brilavio.carjiji.databinding.ItemRedeemProductBinding

class RedeemProductAdapter : BaseQuickAdapter<RedeemProduct, BaseViewHolder<ItemRedeemProductBinding>>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BaseViewHolder<ItemRedeemProductBinding> {
        // Passing false for attachToParent lets the list attach the row view itself.
        val binding = ItemRedeemProductBinding.inflate(LayoutInflater.from(context), parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<ItemRedeemProductBinding>,
        position: Int,
        item: RedeemProduct?
    ) {
        // A null item returns early, so the row keeps whatever it showed before.
        item ?: return
        with (holder.binding) {
            val view: ImageView = ivCover
            // enqueue returns at once, and Coil sets the image on the target view when the load
            // finishes.
            Coil.imageLoader(view.context).enqueue(
                ImageRequest.Builder(view.context).data(item.fullThumb).target(view).build()
            )
            tvName.text = item.name
        }
    }
}
