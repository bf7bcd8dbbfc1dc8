/*
 * Binds each VIP package to a card row, restyling it as selected or not and filling in name,
 * price, validity text and the saving against the original price. Selection state comes from
 * isItemSelected on the parent SelectableAdapter and is read again on every bind.
 */
package com.brilavio.carjiji.common.ui.adapter

import android.view.View
import com.dorritix.extensions.getColorCompat
import com.dorritix.ui.adapter.BindingViewHolder
import com.dorritix.ui.adapter.SelectableAdapter
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.VipPackage
import com.brilavio.carjiji.databinding.ItemVipBinding
import java.math.BigDecimal
import java.math.RoundingMode

class VipAdapter : SelectableAdapter<ItemVipBinding, VipPackage>() {
  override fun bind(holder: BindingViewHolder<ItemVipBinding, VipPackage>, item: VipPackage, position: Int) {
    val binding = holder.binding
    // Both branches set the same card color, text colors and tvSelected visibility, so a row bound
    // earlier in the other state is fully restyled.
    if(isItemSelected(position)){
      binding.cvVip.setCardBackgroundColor(context.getColorCompat(R.color.vip_selected_bg_color))
      binding.tvName.setTextColor((binding.tvName.context.getColorCompat(R.color.md_white)))
      binding.tvPrice.setTextColor(binding.tvPrice.context.getColorCompat(R.color.md_white))
      binding.tvPriceSign.setTextColor(binding.tvPriceSign.context.getColorCompat(R.color.md_white))
      binding.tvLimitTime.setTextColor(binding.tvLimitTime.context.getColorCompat(R.color.md_white))
      binding.tvSelected.visibility = View.VISIBLE
    }else{
      binding.cvVip.setCardBackgroundColor(context.getColorCompat(R.color.md_white))
      binding.tvName.setTextColor(binding.tvName.context.getColorCompat(R.color.vip_text_color))
      binding.tvPrice.setTextColor(binding.tvPrice.context.getColorCompat(R.color.vip_text_color))
      binding.tvPriceSign.setTextColor(binding.tvPriceSign.context.getColorCompat(R.color.vip_text_color))
      binding.tvLimitTime.setTextColor(binding.tvLimitTime.context.getColorCompat(R.color.vip_text_color))
      binding.tvSelected.visibility = View.GONE
    }
    // The saving is originalPrice minus price, truncated to two decimals and shown without
    // trailing zeros: 128.00 minus 98.00 gives 30.00, then "30", while a gap of 19.999 becomes
    // "19.99".
    val discountPrice =  BigDecimal(item.originalPrice).subtract(BigDecimal(item.price))
    val discount = discountPrice.setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
    binding.tvName.text = item.name
    // toPlainString keeps a value like 100 from showing as 1E+2 after stripTrailingZeros.
    binding.tvPrice.text = BigDecimal(item.price).stripTrailingZeros().toPlainString()
    binding.tvLimitTime.text = context.getString(R.string.vip_limit_time, item.validityPeriod)
    binding.tvDiscount.text = context.getString(R.string.vip_discount, discount)
  }
}
