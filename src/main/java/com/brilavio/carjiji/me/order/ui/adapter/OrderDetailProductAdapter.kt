/*
 * Binds each product of an order detail: cover images, name, description and price, plus a nested
 * list of the product's package items capped at five entries. tvMore appears only when that list
 * was cut, and touches on the nested list also reach the row's root.
 */
package com.brilavio.carjiji.me.order.ui.adapter

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.dorritix.ui.adapter.BindableAdapter
import com.dorritix.ui.adapter.BindableViewHolder
import com.brilavio.carjiji.common.model.OrderProduct
import com.brilavio.carjiji.common.model.Product
import com.brilavio.carjiji.databinding.ItemOrderDetailProductBinding
import com.brilavio.carjiji.databinding.ItemOrderDetailProductPackageBinding

class OrderDetailProductAdapter : BindableAdapter<ItemOrderDetailProductBinding, OrderProduct>() {

    override fun bind(holder: BindableViewHolder<ItemOrderDetailProductBinding>, item: OrderProduct, position: Int) = with(holder.binding) {
        ivCover.setImages(item.product?.manyThumb ?: listOf(item.product?.fullThumb))
        tvProductName.text = item.product?.name
        tvProductDescription.text = item.product?.description
        val price = item.product?.price ?: "0.00"
        tvProductPrice.text = "￥$price"
        val productPackageAdapter = OrderDetailProductPackageAdapter()
        rvPackage.adapter = productPackageAdapter
        // A null or empty pkg leaves the nested list empty and hides tvMore.
        if (item.pkg.isNullOrEmpty()) {
            productPackageAdapter.submitList(null)
            tvMore.isGone = true
        } else {
            // More than five items show only the first five, e.g. 8 items display 5 and reveal
            // tvMore; exactly 5 show all with tvMore hidden.
            if (item.pkg.size > 5) {
                productPackageAdapter.submitList(item.pkg.take(5))
                tvMore.isVisible = true
            } else {
                productPackageAdapter.submitList(item.pkg)
                tvMore.isGone = true
            }
        }
        rvPackage.setOnTouchListener { _, event ->
            // 将 rvPackage 上的触摸事件同时转发给 item 根布局，使点击该区域也能触发 item 的点击
            root.onTouchEvent(event)
            false // 不消费事件
        }
    }

    /**
     * Package rows show only the product name.
     */
    private class OrderDetailProductPackageAdapter : BindableAdapter<ItemOrderDetailProductPackageBinding, Product>() {

        override fun bind(holder: BindableViewHolder<ItemOrderDetailProductPackageBinding>, item: Product, position: Int) = with(holder.binding) {
            tvProductName.text = item.name
        }
    }
}
