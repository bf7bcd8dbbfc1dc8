/*
 * Binds VIP packages into selectable cards. The selected card gets its own background and grows to
 * 110% size. Each card shows the name, price, validity, the saving against the original price and
 * the original price struck through.
 */
package com.brilavio.carjiji.common.ui.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StrikethroughSpan
import com.dorritix.ui.adapter.BindingViewHolder
import com.dorritix.ui.adapter.SelectableAdapter
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.VipPackage
import com.brilavio.carjiji.databinding.ItemVip2Binding
import java.math.BigDecimal
import java.math.RoundingMode

class Vip2Adapter : SelectableAdapter<ItemVip2Binding, VipPackage>() {

    override fun bind(
        holder: BindingViewHolder<ItemVip2Binding, VipPackage>,
        item: VipPackage,
        position: Int
    ) {
        holder.binding.apply {
            // The scale is animated on every bind, so a card that loses selection animates back to
            // 1 when it is rebound.
            if (isItemSelected(position)) {
                root.setBackgroundResource(R.drawable.bg_vip_selected)
                root.animate().scaleX(1f + 0.1f).scaleY(1f + 0.1f).start()
            } else {
                root.setBackgroundResource(R.drawable.bg_vip_normal)
                root.animate().scaleX(1f).scaleY(1f).start()
            }

            // The saving is truncated to two decimals, not rounded: 128.5 minus 98.456 is 30.044,
            // shown as 30.04. Stripping zeros then turns 30.00 into 30.
            val discount = BigDecimal(item.originalPrice).subtract(BigDecimal(item.price))
                .setScale(2, RoundingMode.DOWN)
                .stripTrailingZeros()
                .toPlainString()

            tvName.text = item.name
            tvPrice.text = BigDecimal(item.price).stripTrailingZeros().toPlainString()
            tvLimitTime.text =
                context.getString(R.string.vip_limit_time, item.validityPeriod)
            tvDiscount.text = context.getString(R.string.vip_discount, discount)
            // The strike span covers the whole appended string from start to length. The builder
            // is then copied into an immutable SpannedString before it is set.
            tvBuySeparately.text = SpannableStringBuilder().apply {
                val strikeSpan = StrikethroughSpan()
                val start = length
                append(
                    context.getString(
                        R.string.vip_buy_separately,
                        BigDecimal(item.originalPrice).stripTrailingZeros().toPlainString()
                    )
                )
                setSpan(strikeSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }.let { SpannedString(it) }
        }
    }

}
