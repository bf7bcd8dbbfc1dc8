/*
 * Binds payment platforms into rows of a SelectableAdapter. Each row shows a platform icon, the
 * platform name with a fixed suffix and a check mark whose look follows isItemSelected for its
 * position.
 */
package com.brilavio.carjiji.common.ui.adapter

import android.content.res.ColorStateList
import com.dorritix.extensions.getMaterialColor
import com.dorritix.ui.adapter.BindingViewHolder
import com.dorritix.ui.adapter.SelectableAdapter
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.PaymentPlatform
import com.brilavio.carjiji.databinding.ItemPaymentMethodBinding

class PaymentMethodAdapter :
    SelectableAdapter<ItemPaymentMethodBinding, PaymentPlatform>() {

    override fun bind(
        holder: BindingViewHolder<ItemPaymentMethodBinding, PaymentPlatform>,
        item: PaymentPlatform,
        position: Int
    ) {
        holder.binding.apply {
            // Only two symbol values set an icon; any other symbol keeps the image the recycled
            // view last had.
            when (item.symbol) {
                "WeChat" -> ivPaymentMethod.setImageResource(R.drawable.ic_wechat_pay)
                "AliPay" -> ivPaymentMethod.setImageResource(R.drawable.ic_alipay)
            }
            tvPaymentMethod.text = "${item.name}支付"
            // A selected row shows a filled check tinted with the theme's primary color; every
            // other row shows an empty circle tinted with the secondary text color.
            if (isItemSelected(position)) {
                ivCheckStatus.setImageResource(R.drawable.ic_round_check_circle_24)
                ivCheckStatus.imageTintList =
                    ColorStateList.valueOf(context.getMaterialColor(R.attr.colorPrimary))
            } else {
                ivCheckStatus.setImageResource(R.drawable.ic_round_radio_button_unchecked_24)
                ivCheckStatus.imageTintList =
                    ColorStateList.valueOf(context.getMaterialColor(android.R.attr.textColorSecondary))
            }
        }
    }

}
