/*
 * Lists pending coupons from a view model shared across the coupon navigation graph. When there
 * are none, an empty-state view replaces the list. Data setup starts a lifecycle-bound collector
 * on the pending coupon flow. Each emitted list goes to the adapter and switches the list or the
 * empty state into view. Receive taps go back to the view model by coupon id, and the system bars
 * take the theme's surface and background colors.
 */
package com.brilavio.carjiji.me.coupon.ui.fragment

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navGraphViewModels
import com.gyf.immersionbar.ImmersionBar
import com.dorritix.extensions.getMaterialColor
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelAppBarFragment
import com.brilavio.carjiji.databinding.FragmentCouponPendingBinding
import com.brilavio.carjiji.me.coupon.ui.adapter.CouponAdapter
import com.brilavio.carjiji.me.coupon.viewmodel.CouponViewModel
import kotlinx.coroutines.launch

class CouponPendingFragment :
    BaseViewModelAppBarFragment<FragmentCouponPendingBinding, CouponViewModel>() {

    private lateinit var adapter: CouponAdapter

    /**
     * Scoped to couponGraph, so every destination in that graph that asks the same way gets this
     * one instance.
     */
    override val viewModel: CouponViewModel by navGraphViewModels(R.id.couponGraph)

    override fun immersionBar() {
        ImmersionBar.with(this, false).apply {
            titleBar(topAppBarBinding.topAppBar)
            statusBarColorInt(getMaterialColor(R.attr.colorSurface))
            navigationBarColorInt(getMaterialColor(android.R.attr.colorBackground))
            autoDarkModeEnable(true)
            init()
        }
    }

    override fun initData() {

        val pendingCoupons = viewModel.pendingCoupons
        val owner = viewLifecycleOwner
        // Collect only while the view is at least STARTED
        owner.lifecycleScope.launch {
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                pendingCoupons.collect {
                    adapter.update(it)
                    // An empty list hides the recycler and shows the empty-content image and
                    // message instead.
                    if (it.isEmpty()) {
                        binding.rvCoupon.isGone = true
                        binding.stateView.root.isVisible = true
                        binding.stateView.apply {
                            ivState.setImageResource(R.drawable.empty_content)
                            tvState.setText(R.string.coupon_pending_receive_empty_content)
                        }
                    } else {
                        // Any non-empty list restores the recycler and hides the state view,
                        // undoing the empty case.
                        binding.rvCoupon.isVisible = true
                        binding.stateView.root.isGone = true
                    }
                }
            }
        }

        adapter = CouponAdapter(2)
        binding.rvCoupon.setHasFixedSize(true)
        binding.rvCoupon.adapter = adapter
        // The second callback argument is ignored; only the coupon id reaches the view model.
        adapter.onReceiveClick = { coupon, _ ->
            viewModel.receiveCoupon(coupon.id)
        }
    }
}
