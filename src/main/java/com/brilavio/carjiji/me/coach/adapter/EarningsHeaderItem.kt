/*
 * Groupie item for a month header in the earnings list. It shows the month, plus that month's
 * earnings and cash-out totals, from an EarningsMonthSummary. It uses item.id as its Groupie id,
 * is not clickable, and always reports itself as sticky through StickyItem.
 */
package com.brilavio.carjiji.me.coach.adapter

import android.view.View
import com.dorritix.ui.adapter.StickyItem
import com.xwray.groupie.viewbinding.BindableItem
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.EarningsMonthSummary
import com.brilavio.carjiji.databinding.ItemEarningsHeaderBinding

class EarningsHeaderItem(
    val item: EarningsMonthSummary
) : BindableItem<ItemEarningsHeaderBinding>(item.id), StickyItem {

    override fun initializeViewBinding(view: View): ItemEarningsHeaderBinding {
        return ItemEarningsHeaderBinding.bind(view)
    }

    override fun bind(viewBinding: ItemEarningsHeaderBinding, position: Int) {
        viewBinding.apply {
            tvMonth.text = root.context.getString(R.string.earnings_month, item.month)
            tvMonthSummary.text =
                root.context.getString(R.string.earnings_month_summary, item.earnings, item.cashOut)
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_earnings_header
    }

    override fun isClickable(): Boolean {
        return false
    }

    override val isSticky: Boolean get() {
        return true
    }
}
