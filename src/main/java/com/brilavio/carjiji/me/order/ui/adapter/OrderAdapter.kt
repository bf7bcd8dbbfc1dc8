/*
 * Binds each Order row: order number, a status label with its color and total-price caption,
 * creation time, pay price, and a nested list of the order's products. The nested list gets a
 * fresh adapter on every bind, and touches on it are also passed to the row's root so the row
 * still reacts there.
 */
package com.brilavio.carjiji.me.order.ui.adapter

import com.dorritix.extensions.getMaterialColor
import com.dorritix.ui.adapter.BindableAdapter
import com.dorritix.ui.adapter.BindableListAdapter
import com.dorritix.ui.adapter.BindableViewHolder
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.Order
import com.brilavio.carjiji.common.model.OrderProduct
import com.brilavio.carjiji.common.model.Product
import com.brilavio.carjiji.databinding.ItemOrderBinding
import com.brilavio.carjiji.databinding.ItemOrderProductBinding

class OrderAdapter : BindableListAdapter<ItemOrderBinding, Order>(Order.Comparator) {

    override fun bind(holder: BindableViewHolder<ItemOrderBinding>, item: Order, position: Int) = with(holder.binding) {
        tvOrderNo.text = context.getString(R.string.order_order_no, item.orderNo)
        // Only these three statuses set the status text, color and price caption; any other value
        // leaves what the recycled view last showed.
        when (item.status) {
            Order.STATUS_PENDING_PAY -> {
                tvStatus.text = context.getString(R.string.order_pending_pay)
                tvStatus.setTextColor(tvStatus.getMaterialColor(R.attr.mdRed))
                tvTotalPriceLabel.text = context.getString(R.string.order_need_pay)
            }
            Order.STATUS_PAY_SUCCESS -> {
                tvStatus.text = context.getString(R.string.order_pay_success)
                tvStatus.setTextColor(tvStatus.getMaterialColor(R.attr.mdBlue))
                tvTotalPriceLabel.text = context.getString(R.string.order_actual_pay)
            }
            Order.STATUS_CLOSE -> {
                tvStatus.text = context.getString(R.string.order_close)
                tvStatus.setTextColor(tvStatus.getMaterialColor(R.attr.colorOnSurface4))
                tvTotalPriceLabel.text = context.getString(R.string.order_need_pay)
            }
        }
        tvTime.text = item.createdAt
        tvTotalPrice.text = "￥${item.payPrice}"
        val productAdapter = OrderProductAdapter()
        rvProduct.adapter = productAdapter
        productAdapter.submitList(item.items)
        rvProduct.setOnTouchListener { _, event ->
            // 将 rvProduct 上的触摸事件同时转发给 item 根布局，使点击该区域也能触发 item 的点击
            root.onTouchEvent(event)
            false // 不消费事件
        }
    }

    /**
     * Product rows inside an order show cover, name, description and price.
     */
    private class OrderProductAdapter : BindableAdapter<ItemOrderProductBinding, OrderProduct>() {

        override fun bind(holder: BindableViewHolder<ItemOrderProductBinding>, item: OrderProduct, position: Int) = with(holder.binding) {
            // Falls back to a one-element list with the full thumbnail when manyThumb is null; if
            // product is null too, that element is null.
            ivCover.setImages(item.product?.manyThumb ?: listOf(item.product?.fullThumb))
            tvProductName.text = item.product?.name
            tvProductDescription.text = item.product?.description
            // A missing product or price shows as ￥0.00.
            val price = item.product?.price ?: "0.00"
            tvProductPrice.text = "￥$price"
        }
    }
}
