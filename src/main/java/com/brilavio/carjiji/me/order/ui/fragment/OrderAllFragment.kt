/*
 * Shows the user's orders in a pull-to-refresh, load-more list backed by OrderAllViewModel.
 * Refresh gestures call viewModel.loadData, and the list comes back through the view model's
 * orders flow, which feeds the adapter and toggles an empty-state view. Tapping a paid order opens
 * its detail screen, and a customer-service button on each row offers helpline numbers to dial.
 * The first load is started automatically once the fragment is resumed.
 */
package com.brilavio.carjiji.me.order.ui.fragment

import android.os.Bundle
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
import com.brilavio.carjiji.common.app.Routes
import com.brilavio.carjiji.common.model.Order
import com.brilavio.carjiji.common.ui.fragment.base.BaseRefreshViewModelFragment
import com.brilavio.carjiji.common.util.navigate
import com.brilavio.carjiji.common.util.toastPopup
import com.brilavio.carjiji.databinding.FragmentOrderAllBinding
import com.brilavio.carjiji.me.order.ui.adapter.OrderAdapter
import com.brilavio.carjiji.me.order.viewmodel.OrderAllViewModel
import kotlinx.coroutines.launch

class OrderAllFragment :
    BaseRefreshViewModelFragment<FragmentOrderAllBinding, OrderAllViewModel>() {
    /**
     * Hands the base class the layout it drives, which is the same one this fragment wires its
     * listeners to.
     */
    override val refreshLayout: SmartRefreshLayout
        get() = binding.srlOrderAll
    override val viewModel: OrderAllViewModel by viewModels()
    private lateinit var adapter: OrderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The block runs once the fragment first reaches RESUMED, so the automatic refresh starts
        // only when the screen is showing and the view exists; autoRefresh then calls the
        // onRefresh listener below.
        lifecycleScope.launchWhenResumed {
            binding.srlOrderAll.autoRefresh()
        }
    }

    override fun initData() {
        val orders = viewModel.orders
        val owner = viewLifecycleOwner
        // Collect orders only while the view is at least started
        owner.lifecycleScope.launch {
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission replaces the whole adapter list. An empty list shows the
                // placeholder image and text; any other list hides it.
                orders.collect {
                    adapter.submitList(it)
                    if (it.isEmpty()) {
                        binding.stateView.root.isVisible = true
                        binding.stateView.ivState.setImageResource(R.drawable.empty_content)
                        binding.stateView.tvState.setText(R.string.empty_content)
                    } else {
                        binding.stateView.root.isVisible = false
                    }
                }
            }
        }
        adapter = OrderAdapter()
        binding.rvOrderAll.adapter = adapter
        binding.rvOrderAll.setHasFixedSize(true)
        adapter.setOnItemClickListener { _, item, _ ->
            if (item.status == Order.STATUS_PAY_SUCCESS) {
                // If any line item has no product, a toast is shown instead of opening the detail
                // screen. A null items list makes this false, so navigation goes ahead.
                if (item.items?.any { it.product == null } == true) {
                    toastPopup(R.string.order_product_not_exist)
                } else {
                    navigate(Routes.orderDetail(item.id))
                }
            }
        }
        // The bottom list shows MyApp.instance.helplines, and the tapped entry's text is passed
        // straight to openDial.
        adapter.addOnItemChildClickListener(R.id.btn_customer_service) { _, _, _ ->
            XPopup.Builder(requireContext()).isDestroyOnDismiss(true)
                .asBottomList(
                    getString(R.string.customer_service_title),
                    MyApp.instance.helplines
                ) { _, text -> openDial(text) }.show()
        }
        binding.srlOrderAll.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // true asks for a reload from the start.
                viewModel.loadData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // false asks for the next page.
                viewModel.loadData(false)
            }
        })
    }
}
