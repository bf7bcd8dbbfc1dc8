/*
 * Shows a bottom sheet listing the coupons held by the host fragment's ProductPaymentViewModel,
 * preselects the coupon already chosen there, and on confirm passes the picked coupon's id, or
 * null, to prepayOrder. The coupon list and selected id are read only once, in onCreate, so they
 * need to be filled before the popup is shown. The popup closes when selectCouponSucceed emits or
 * when the close icon is tapped.
 */
package com.brilavio.carjiji.common.ui.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.viewmodel.ProductPaymentViewModel
import com.brilavio.carjiji.databinding.PopupSelectCouponBinding
import com.brilavio.carjiji.me.coupon.ui.adapter.CouponAdapter

import kotlinx.coroutines.launch

class SelectCouponPopup(
    private val fragment: Fragment,
) : BottomPopupView(fragment.requireContext()) {

    private lateinit var adapter: CouponAdapter

    override fun onCreate() {
        super.onCreate()
        val binding = PopupSelectCouponBinding.bind(popupImplView)
        // Scoped to the fragment rather than the popup, so this is the same ViewModel instance the
        // host fragment uses.
        val vm = ViewModelProvider(fragment)[ProductPaymentViewModel::class.java]
        // Close the popup once the coupon selection has been applied
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.selectCouponSucceed.collect {
                    dismiss()
                }
            }
        }
        adapter = CouponAdapter(3)
        // With no item animator, rows redraw at once when the selection toggles.
        binding.rvCoupon.itemAnimator = null
        binding.rvCoupon.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.toggleSelect(position)
        }
        adapter.update(vm.coupons)
        vm.selectedCouponId?.let { couponId ->
            vm.coupons.indexOfFirst { it.id == couponId }.let {
                if (it != RecyclerView.NO_POSITION) {
                    adapter.selectItem(it, true)
                }
            }
        }
        binding.btnConfirm.setOnClickListener {
            // Only the first selected item is used; with none selected, null is passed to
            // prepayOrder.
            val selectedCoupon = adapter.selectedItems.firstOrNull()
            vm.prepayOrder(selectedCoupon?.id)
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun getMaxHeight(): Int {
        // Caps the sheet at three quarters of the app height, e.g. 2000 px gives 1500 px.
        return (XPopupUtils.getAppHeight(context) * 0.75).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_select_coupon
    }
}
