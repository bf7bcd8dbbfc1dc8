/*
 * Shows a pull-to-refresh list of closed orders. Refresh and load-more gestures call the view
 * model's loadData, and results come back through its orders flow. Each emitted list goes into
 * OrderAdapter and shows or hides an empty-state view. The first refresh starts automatically, and
 * each row's customer-service button offers helpline numbers to dial.
 */
package com.brilavio.carjiji.me.order.ui.fragment

import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lxj.xpopup.XPopup
import com.dorritix.extensions.openDial
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.app.MyApp
import com.brilavio.carjiji.common.ui.fragment.base.BaseRefreshViewModelFragment
import com.brilavio.carjiji.databinding.FragmentOrderCloseBinding
import com.brilavio.carjiji.me.order.ui.adapter.OrderAdapter
import com.brilavio.carjiji.me.order.viewmodel.OrderCloseViewModel
import kotlinx.coroutines.launch

class OrderCloseFragment :
    BaseRefreshViewModelFragment<FragmentOrderCloseBinding, OrderCloseViewModel>() {
    override val viewModel: OrderCloseViewModel by viewModels()

    override val refreshLayout: SmartRefreshLayout
        get() = binding.srlOrderClose

    private lateinit var adapter: OrderAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once, when the fragment first reaches RESUMED. autoRefresh plays the refresh
        // animation and fires onRefresh below, so the list loads without a pull.
        lifecycleScope.launchWhenResumed {
            binding.srlOrderClose.autoRefresh()
        }
    }

    override fun initData() {
        val orders = viewModel.orders
        val owner = viewLifecycleOwner
        // Collect orders only while the view is at least started
        owner.lifecycleScope.launch {
            // Collection stops on stop and restarts on start. The collector reads adapter, so
            // adapter must be assigned before the view reaches STARTED.
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                orders.collect {
                    adapter.submitList(it)
                    // An empty emitted list shows the empty-content image and text; any non-empty
                    // list hides that view again.
                    if (it.isEmpty()) {
                        binding.stateView.root.isVisible = true
                        binding.stateView.ivState.setImageResource(R.drawable.empty_content)
                        binding.stateView.tvState.setText(R.string.empty_content)
                    } else {
                        binding.stateView.root.isGone = true
                    }
                }
            }
        }
        adapter = OrderAdapter()
        binding.rvOrderClose.adapter = adapter
        binding.rvOrderClose.setHasFixedSize(true)
        // Choosing a helpline from the bottom list opens the dialer with that number, and the
        // popup is destroyed on dismiss.
        adapter.addOnItemChildClickListener(R.id.btn_customer_service) { _, _, _ ->
            XPopup.Builder(requireContext()).isDestroyOnDismiss(true)
                .asBottomList(
                    getString(R.string.customer_service_title),
                    MyApp.instance.helplines
                ) { _, text ->
                    openDial(text)
                }
                .show()
        }
        binding.srlOrderClose.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // true asks for a fresh load, while false on load-more asks for the next page.
                viewModel.loadData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadData(false)
            }
        })
    }
}
