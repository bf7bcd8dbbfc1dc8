/*
 * Groupie item for one earnings or cash-out entry, keyed by the entry id converted to Long. The
 * entry type picks the label, the sign before the amount and whether a status line shows, and the
 * creation time is shown as given.
 */
package com.brilavio.carjiji.me.coach.adapter

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.xwray.groupie.viewbinding.BindableItem
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.Earnings
import com.brilavio.carjiji.databinding.ItemEarningsBinding

class EarningsItem(
    val item: Earnings
) : BindableItem<ItemEarningsBinding>(item.id.toLong()) {

    override fun initializeViewBinding(view: View): ItemEarningsBinding {
        return ItemEarningsBinding.bind(view)
    }

    override fun bind(viewBinding: ItemEarningsBinding, position: Int) {
        viewBinding.apply {
            when (item.type) {
                Earnings.TYPE_EARNINGS -> {
                    // An earnings entry whose orderId equals ORDER_ID_POPULARIZE gets its own
                    // label. Amounts get a plus sign, so 12.5 shows as "+12.5".
                    tvType.setText(if (item.orderId == Earnings.ORDER_ID_POPULARIZE) R.string.earnings_earnings_popularize else R.string.earnings_earnings)
                    tvMoney.text = "+${item.money}"
                    tvStatus.isGone = true
                }

                Earnings.TYPE_CASH_OUT -> {
                    tvType.setText(R.string.earnings_cash_out)
                    tvMoney.text = "-${item.money}"
                    // Cash-outs always show the status view, but only the in-progress and
                    // succeeded statuses set its text.
                    tvStatus.isVisible = true
                    when (item.status) {
                        Earnings.STATUS_CASH_OUTING -> tvStatus.setText(R.string.earnings_cash_outing)
                        Earnings.STATUS_CASH_OUT_SUCCEEDED -> tvStatus.setText(R.string.earnings_cash_out_succeeded)
                    }
                }
            }
            // createdAt is shown as the raw string, with no parsing or reformatting.
            tvTime.text = item.createdAt
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_earnings
    }
}
