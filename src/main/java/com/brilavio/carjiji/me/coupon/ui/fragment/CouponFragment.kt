/*
 * Shows the user's coupons in six category tabs, with a pull-to-refresh list and a badge on the
 * pending-receive entry. The view model is shared across the coupon navigation graph, and data is
 * loaded once the fragment is resumed. Two state flows are rendered: one holds per-category counts
 * and the pending flag, the other holds the coupons of the current tab. Tab taps go to the view
 * model through selectTab, and tapping the pending entry opens the pending screen.
 */
package com.brilavio.carjiji.me.coupon.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getMaterialColor
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseRefreshViewModelAppBarFragment
import com.brilavio.carjiji.databinding.FragmentCouponBinding
import com.brilavio.carjiji.me.coupon.ui.adapter.CouponAdapter
import com.brilavio.carjiji.me.coupon.viewmodel.CouponViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class CouponFragment :
    BaseRefreshViewModelAppBarFragment<FragmentCouponBinding, CouponViewModel>(), View.OnClickListener {

    private lateinit var adapter: CouponAdapter
    private var badge: BadgeDrawable? = null

    /**
     * Scoped to the couponGraph back-stack entry, so the same instance outlives this fragment's
     * view and keeps selectedTabPosition across a trip to the pending screen and back.
     */
    override val viewModel: CouponViewModel by navGraphViewModels(R.id.couponGraph)

    override val refreshLayout get() = binding.srlCoupon

    override fun immersionBar() {
        ImmersionBar.with(this, false).titleBar(topAppBarBinding.topAppBar)
            .statusBarColorInt(getMaterialColor(R.attr.colorSurface))
            .navigationBarColorInt(
                getMaterialColor(
                    android.R.attr.colorBackground
                )
            )
            .autoDarkModeEnable(true)
            .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sits in onCreate rather than in view setup, so a view rebuilt on return from the pending
        // screen does not trigger another load.
        lifecycleScope.launchWhenResumed {
            viewModel.loadData()
        }
    }

    override fun initData() {
        // update counts and badge
        val uiState = viewModel.uiState
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops while the view is below STARTED and resumes afterwards, picking up
            // the latest state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiState.collect {
                    // The stored tab is reselected on every emission, so a rebuilt view shows the
                    // tab the view model remembers instead of the default first tab.
                    binding.tabsCategory.selectTab(
                        binding.tabsCategory.getTabAt(viewModel.selectedTabPosition)
                    )
                    // Tabs are addressed by fixed index 0 to 5; a missing tab gives null and is
                    // skipped.
                    binding.tabsCategory.getTabAt(0)?.text =
                        getString(R.string.coupon_category_all, it.allCount)
                    binding.tabsCategory.getTabAt(1)?.text =
                        getString(R.string.coupon_category_compound, it.compoundCount)
                    binding.tabsCategory.getTabAt(2)?.text =
                        getString(R.string.coupon_category_package, it.packageCount)
                    binding.tabsCategory.getTabAt(3)?.text =
                        getString(R.string.coupon_category_video, it.videoCount)
                    binding.tabsCategory.getTabAt(4)?.text =
                        getString(R.string.coupon_category_booklet, it.bookletCount)
                    binding.tabsCategory.getTabAt(5)?.text =
                        getString(R.string.coupon_category_exam, it.examCount)
                    badge?.isVisible = it.hasPendingCoupons
                }
            }
        }
        // current coupons & list
        val currentCoupons = viewModel.currentCoupons
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                currentCoupons.collect {
                    adapter.update(it)
                    // An empty list hides the RecyclerView and shows the shared state view with
                    // the empty image and message.
                    if (it.isEmpty()) {
                        binding.rvCoupon.visibility = View.GONE
                        binding.stateView.root.visibility = View.VISIBLE
                        binding.stateView.ivState.setImageResource(R.drawable.empty_content)
                        binding.stateView.tvState.setText(R.string.coupon_empty_content)
                    } else {
                        binding.rvCoupon.visibility = View.VISIBLE
                        binding.stateView.root.visibility = View.GONE
                    }
                }
            }
        }

        binding.tabsCategory.addOnTabSelectedListener(onTabSelectedListener)

        adapter = CouponAdapter(1)
        binding.rvCoupon.setHasFixedSize(true)
        binding.rvCoupon.adapter = adapter
        binding.srlCoupon.setEnableLoadMore(false)
        binding.srlCoupon.setOnRefreshListener {
            // Pull-to-refresh calls loadData with false, while the first load in onCreate uses the
            // default argument.
            viewModel.loadData(false)
        }
        // Badge creation is deferred to a posted runnable, so it is attached after the current
        // layout pass.
        binding.tvPendingReceive.post {
            val badgeDrawable = BadgeDrawable.create(requireContext()).apply {
                badgeGravity = BadgeDrawable.TOP_END
                isVisible = viewModel.uiState.value.hasPendingCoupons
                BadgeUtils.attachBadgeDrawable(this, binding.tvPendingReceive)
            }
            badge = badgeDrawable
        }
        clickOn(this, binding.tvPendingReceive)
    }

    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // Only positions 0 to 5 are forwarded; any other position is ignored.
            when (tab.position) {
                0 -> viewModel.selectTab(0)
                1 -> viewModel.selectTab(1)
                2 -> viewModel.selectTab(2)
                3 -> viewModel.selectTab(3)
                4 -> viewModel.selectTab(4)
                5 -> viewModel.selectTab(5)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {

        }

        override fun onTabReselected(tab: TabLayout.Tab) {

        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_pending_receive -> findNavController().navigate(CouponFragmentDirections.actionCouponFragmentToCouponPendingFragment())
        }
    }

    override fun onDestroyView() {
        // The listener is a fragment field that is added again in each initData, so it is detached
        // here before the base class tears down the view.
        binding.tabsCategory.removeOnTabSelectedListener(onTabSelectedListener)
        super.onDestroyView()
    }
}
