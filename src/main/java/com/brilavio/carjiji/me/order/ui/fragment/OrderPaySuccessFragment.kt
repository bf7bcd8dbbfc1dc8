/*
 * Shows a refreshable list of orders from OrderPaySuccessViewModel and routes taps either to an
 * order's detail screen or to a customer-service dialer. Pull-to-refresh and load-more callbacks
 * call loadData, the view model publishes results through its orders flow, and a collector hands
 * each list to OrderAdapter and toggles the empty-state view. An automatic refresh on first resume
 * starts the initial load.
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
import com.brilavio.carjiji.common.app.Routes
import com.brilavio.carjiji.common.ui.fragment.base.BaseRefreshViewModelFragment
import com.brilavio.carjiji.common.util.navigate
import com.brilavio.carjiji.common.util.toastPopup
import com.brilavio.carjiji.databinding.FragmentOrderPaySuccessBinding
import com.brilavio.carjiji.me.order.ui.adapter.OrderAdapter
import com.brilavio.carjiji.me.order.viewmodel.OrderPaySuccessViewModel
import kotlinx.coroutines.launch

class OrderPaySuccessFragment : BaseRefreshViewModelFragment<FragmentOrderPaySuccessBinding, OrderPaySuccessViewModel>() {

    override val refreshLayout: SmartRefreshLayout
        get() = binding.srlOrderPaySuccess

    override val viewModel: OrderPaySuccessViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // autoRefresh triggers the onRefresh callback set in initData, so the first load takes the
        // same path as a manual pull.
        lifecycleScope.launchWhenResumed { binding.srlOrderPaySuccess.autoRefresh() }
    }

    /**
     * Created in initData, which also starts the collector that fills it.
     */
    private lateinit var adapter: OrderAdapter

    override fun initData() {
        val orders = viewModel.orders
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return,
            // so no updates are applied while the view is stopped.
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                orders.collect {
                    adapter.submitList(it)
                    // An empty list shows the shared state view with the empty-content image and
                    // text, and any non-empty list hides it again.
                    if (it.isEmpty()) {
                        binding.stateView.root.visibility = View.VISIBLE
                        binding.stateView.ivState.setImageResource(R.drawable.empty_content)
                        binding.stateView.tvState.setText(R.string.empty_content)
                    } else {
                        binding.stateView.root.visibility = View.GONE
                    }
                }
            }
        }

        adapter = OrderAdapter()
        binding.rvOrderPaySuccess.adapter = adapter
        binding.rvOrderPaySuccess.setHasFixedSize(true)

        adapter.setOnItemClickListener { _, item, _ ->
            if (item.items?.any { it.product == null } == true) {
                toastPopup(R.string.order_product_not_exist)
                return@setOnItemClickListener
            }

            navigate(Routes.orderDetail(item.id))
        }
        // Lists every number in MyApp.instance.helplines as a bottom sheet, and picking one passes
        // that text to openDial.
        adapter.addOnItemChildClickListener(R.id.btn_customer_service) { _, _, _ ->
            XPopup.Builder(requireContext()).isDestroyOnDismiss(true).asBottomList(getString(R.string.customer_service_title), MyApp.instance.helplines) { _, text -> openDial(text) }.show()
        }


        binding.srlOrderPaySuccess.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.loadData(isRefresh = true)
            }

            // Load-more differs from onRefresh only by passing isRefresh = false.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadData(isRefresh = false)
            }
        })

    }
}
