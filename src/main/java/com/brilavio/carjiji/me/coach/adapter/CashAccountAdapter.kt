/*
 * Binds one cash-out account row. The account type picks the icon and the label. The holder's name
 * and the account number are masked for display, and the radio button shows whether the account is
 * the default. The icon is a local drawable loaded into ivCover through Coil's shared image
 * loader, and rows are compared with CashAccount.Comparator.
 */
package com.brilavio.carjiji.me.coach.adapter

import coil.Coil
import coil.request.ImageRequest
import com.dorritix.ui.adapter.BindableListAdapter
import com.dorritix.ui.adapter.BindableViewHolder
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.CashAccount
import com.brilavio.carjiji.databinding.ItemCashAccountBinding

class CashAccountAdapter : BindableListAdapter<ItemCashAccountBinding, CashAccount>(CashAccount.Comparator) {

    override fun bind(
        holder: BindableViewHolder<ItemCashAccountBinding>,
        item: CashAccount,
        position: Int
    ) {
        with(holder.binding) {
            // Type 1 and type 2 each set both the icon and the label text; no other type value is
            // handled here.
            when (item.type) {
                1 -> {
                    val iconRes = R.drawable.ic_wechat_pay
                    ivCover.apply {
                        Coil.imageLoader(context).enqueue(
                            ImageRequest.Builder(context)
                                .data(iconRes)
                                .target(this)
                                .build()
                        )
                    }
                    tvType.setText(R.string.cash_account_wechat)
                }

                2 -> {
                    val iconRes = R.drawable.ic_alipay
                    ivCover.apply {
                        Coil.imageLoader(context).enqueue(
                            ImageRequest.Builder(context)
                                .data(iconRes)
                                .target(this)
                                .build()
                        )
                    }
                    tvType.setText(R.string.cash_account_alipay)
                }
            }

            // Mask part of the real name and all but the last four characters of the account
            tvName.text = if (item.realName.length > 1) {
                // Only the second-to-last character becomes an asterisk, so "ABC" shows as "A*C"
                // and a two-character name "AB" shows as "*B", while a one-character name is shown
                // whole.
                item.realName.replaceRange(item.realName.length - 2, item.realName.length - 1, "*").toString()
            } else {
                item.realName
            }
            tvAccount.text = if (item.account.length > 4) {
                // A ten-character account has its first six characters replaced by six asterisks
                // and keeps the last four, so the shown length matches the real one; four
                // characters or fewer are shown in full.
                item.account.replaceRange(
                    0,
                    item.account.length - 4,
                    "*".repeat(item.account.length - 4)
                ).toString()
            } else {
                item.account
            }

            // The button is checked only when isDefault equals CashAccount.IS_DEFAULT_YES; any
            // other value unchecks it.
            rbSetDefault.isChecked = item.isDefault == CashAccount.IS_DEFAULT_YES
        }
    }
}
