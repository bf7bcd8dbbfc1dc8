/*
 * Shows a centered popup listing redeem products in a grid, where cancel only closes it and
 * confirm closes it through dismissWith with the onConfirm callback.
 */
package com.brilavio.carjiji.me.redeem.ui.dialog

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

import com.lxj.xpopup.core.CenterPopupView
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.RedeemProduct
import com.brilavio.carjiji.databinding.PopupRedeemProductBinding
import com.brilavio.carjiji.me.redeem.ui.adapter.RedeemProductAdapter

class RedeemProductPopup(
    context: Context,
    val items: List<RedeemProduct>,
    private val onConfirm: () -> Unit
) : CenterPopupView(context) {

    private lateinit var adapter: RedeemProductAdapter

    override fun getImplLayoutId(): Int {
        return R.layout.popup_redeem_product
    }

    override fun onCreate() {
        super.onCreate()
        with(PopupRedeemProductBinding.bind(contentView)) {
            tvCancel.setOnClickListener { dismiss() }
            // Passes onConfirm to dismissWith rather than calling it directly, so the callback is
            // tied to the popup closing and cancel never reaches it.
            tvConfirm.setOnClickListener { dismissWith(onConfirm) }

            // A single product gets one full-width column; any other count, including zero, uses
            // two columns.
            rvContent.layoutManager =
                GridLayoutManager(context, if (items.size == 1) 1 else 2)
            adapter = RedeemProductAdapter()
            rvContent.adapter = adapter
            adapter.submitList(items)
        }
    }
}
