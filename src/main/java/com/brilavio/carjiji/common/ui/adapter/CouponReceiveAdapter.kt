/*
 * Binds coupons into rows with a receive button, a price label, a name and a validity date, and
 * the list diffs with Coupon.Comparator. Clicks on a coupon not yet received are passed out
 * through onReceiveClick with the coupon and its bound position.
 */
package com.brilavio.carjiji.common.ui.adapter

import com.dorritix.ui.adapter.BindableListAdapter
import com.dorritix.ui.adapter.BindableViewHolder
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.Coupon
import com.brilavio.carjiji.databinding.ItemCouponReceiveBinding
import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class CouponReceiveAdapter :
    BindableListAdapter<ItemCouponReceiveBinding, Coupon>(Coupon.Comparator) {

    /**
     * Set by the owner of the adapter; while it is null, clicking the receive button does nothing.
     */
    var onReceiveClick: ((item: Coupon, position: Int) -> Unit)? = null

    override fun bind(
        holder: BindableViewHolder<ItemCouponReceiveBinding>,
        item: Coupon,
        position: Int
    ) {
        holder.binding.apply {
            // Only 1 and 0 are handled; any other isReceive value leaves the button as a recycled
            // row last had it.
            when (item.isReceive) {
                1 -> {
                    btnReceive.isEnabled = false
                    btnReceive.setText(R.string.product_buy_receive_coupon_received)
                }
                0 -> {
                    btnReceive.isEnabled = true
                    btnReceive.setText(R.string.product_buy_receive_coupon_receive)
                    btnReceive.setOnClickListener {
                        onReceiveClick?.invoke(item, position)
                    }
                }
            }

            tvPrice.text = when (item.type) {
                // Type 2 shows the price divided by 10 with trailing zeros stripped, e.g. 85 gives
                // 8.5 and 90 gives 9; other types show the raw price after a fixed prefix
                // character.
                2 -> context.getString(
                    R.string.coupon_discount,
                    BigDecimal(item.price).divide(10.toBigDecimal()).stripTrailingZeros()
                        .toPlainString()
                )
                else -> "\uffe5${item.price}"
            }
            tvName.text = item.name

            // endAt must match this pattern exactly or parse throws; only the date part is shown.
            val endAt = LocalDateTime.parse(
                item.endAt,
                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            )
            val endAtStr =
                DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault()).format(endAt)
            tvValidTime.text =
                context.getString(R.string.product_buy_receive_coupon_valid_time, endAtStr)
        }
    }

}
