/*
 * Shows the orders awaiting payment in a list with pull-to-refresh and load-more, and lets the
 * user dial a helpline from an order's customer-service button. The first automatic refresh, any
 * manual pull and any load-more all go through one refresh listener, which calls the view model's
 * loadData. The view model's orders flow feeds the adapter and toggles an empty-state view.
 * Collection is tied to the view lifecycle, so it stops when the view is below STARTED.
 */
package com.brilavio.carjiji.me.order.ui.fragment

import android.os.Bundle
import android.view.View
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
import com.brilavio.carjiji.databinding.FragmentOrderPendingPayBinding
import com.brilavio.carjiji.me.order.ui.adapter.OrderAdapter
import com.brilavio.carjiji.me.order.viewmodel.OrderPendingPayViewModel
import kotlinx.coroutines.launch

class OrderPendingPayFragment :
    BaseRefreshViewModelFragment<FragmentOrderPendingPayBinding, OrderPendingPayViewModel>() {

    override val viewModel: OrderPendingPayViewModel by viewModels()
    /**
     * Assigned in initData; the orders collector calls it, so it must be set before the view
     * lifecycle reaches STARTED.
     */
    private lateinit var adapter: OrderAdapter
    override val refreshLayout: SmartRefreshLayout get() = binding.srlOrderPendingPay

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once, the first time the fragment is resumed. autoRefresh fires onRefresh, so the
        // first load takes the same path as a manual pull.
        lifecycleScope.launchWhenResumed {
            binding.srlOrderPendingPay.autoRefresh()
        }
    }

    override fun initData() {
        val owner = viewLifecycleOwner
        // Collect orders only while the view is at least STARTED
        owner.lifecycleScope.launch {
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.orders.collect {
                    adapter.submitList(it)
                    // An empty list shows the state view with the empty image and text. Any
                    // non-empty list hides it.
                    if (it.isEmpty()) {
                        binding.stateView.root.visibility = View.VISIBLE
                        binding.stateView.ivState.setImageResource(R.drawable.empty_content)
                        binding.stateView.tvState.setText(R.string.empty_content)
                    } else binding.stateView.root.visibility = View.GONE
                }
            }
        }
        adapter = OrderAdapter().apply {
            binding.rvOrderPendingPay.adapter = this
            binding.rvOrderPendingPay.setHasFixedSize(true)
            // The chosen helpline text from MyApp.instance.helplines is passed to openDial. The
            // popup is destroyed on dismiss rather than kept.
            addOnItemChildClickListener(R.id.btn_customer_service) { _, _, _ ->
                XPopup.Builder(requireContext())
                    .isDestroyOnDismiss(true)
                    .asBottomList(
                        getString(R.string.customer_service_title),
                        MyApp.instance.helplines
                    ) { _, text ->
                        this@OrderPendingPayFragment.openDial(text)
                    }
                    .show()
            }
        }
        // Load-more passes false and refresh passes true, and loadData tells the two cases apart
        // only by this flag.
        binding.srlOrderPendingPay.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadData(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.loadData(true)
            }
        })
    }
}
