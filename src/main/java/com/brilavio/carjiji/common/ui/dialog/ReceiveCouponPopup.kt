/*
 * Shows a bottom sheet of coupons the user can claim. The coupon flow comes from the
 * ProductBuyViewModel scoped to the host fragment, so this popup and the fragment share one view
 * model. While the popup is at least STARTED, each emitted list is passed to the adapter. A tap on
 * a row's receive action sends that coupon's id back to the view model.
 */
package com.brilavio.carjiji.common.ui.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.lxj.xpopup.core.BottomPopupView
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.adapter.CouponReceiveAdapter
import com.brilavio.carjiji.common.viewmodel.ProductBuyViewModel
import com.brilavio.carjiji.databinding.PopupCouponReceiveBinding

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ReceiveCouponPopup(private val fragment: Fragment) :
        BottomPopupView(fragment.requireContext()) {
    private lateinit var adapter: CouponReceiveAdapter

    override fun onCreate() {
        super.onCreate()
        val vb = PopupCouponReceiveBinding.bind(popupImplView)
        // Passing the fragment as owner returns its existing instance, creating one only if none
        // exists yet, so coupon state is not per-popup.
        val viewModel = fragment.let { ViewModelProvider(it).get(ProductBuyViewModel::class.java) }
        val list = viewModel.coupons
        lifecycleScope.launch {
            // repeatOnLifecycle 确保在生命周期为 STARTED 时收集数据，在 STOPPED 时自动取消监听
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                list.collect {
                    // 提交数据给 Adapter
                    adapter.submitList(it)
                }
            }
        }
        adapter = CouponReceiveAdapter()
        vb.rvCoupon.adapter = adapter
        // The callback's second argument is ignored; only the item's id is sent.
        adapter.onReceiveClick = { item, _ ->
            viewModel.receiveCoupon(item.id)
        }
    }

    /**
     * XPopup inflates this layout into popupImplView, which onCreate binds.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.popup_coupon_receive
    }
}
