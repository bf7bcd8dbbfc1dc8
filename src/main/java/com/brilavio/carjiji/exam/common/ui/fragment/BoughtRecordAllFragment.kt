/*
 * Shows a pull-to-refresh, paged list of bought records and opens the product that a row's start
 * button points to. The fragment-scoped view model exposes boughtRecords as a flow. initData
 * collects that flow while the view is started, passes each list to the adapter and toggles an
 * empty-state view. Refresh and load-more gestures call loadData with isRefresh true or false, and
 * the first refresh starts on its own once the fragment is resumed.
 */
package com.brilavio.carjiji.exam.common.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseRefreshViewModelFragment
import com.brilavio.carjiji.common.ui.fragment.base.FunctionType
import com.brilavio.carjiji.common.util.toastPopup
import com.brilavio.carjiji.databinding.FragmentBoughtRecordAllBinding
import com.brilavio.carjiji.exam.common.ui.adapter.BoughtRecordAdapter
import com.brilavio.carjiji.exam.common.viewmodel.BoughtRecordAllViewModel
import kotlinx.coroutines.launch

class BoughtRecordAllFragment :
    BaseRefreshViewModelFragment<FragmentBoughtRecordAllBinding, BoughtRecordAllViewModel>() {
    override val viewModel: BoughtRecordAllViewModel by viewModels()

    private lateinit var adapter: BoughtRecordAdapter

    /**
     * Hands the base class the SmartRefreshLayout from this fragment's binding.
     */
    override val refreshLayout: SmartRefreshLayout
        get() = binding.srlBoughtRecordAll

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate rather than initData, so the automatic refresh is requested once
        // per fragment instance. autoRefresh fires the onRefresh listener set below, which loads
        // the first page.
        lifecycleScope.launchWhenResumed {
            binding.srlBoughtRecordAll.autoRefresh()
        }
    }

    override fun initData() {
        val boughtRecords = viewModel.boughtRecords
        val owner = viewLifecycleOwner
        // Collect the records only while the view is at least started
        owner.lifecycleScope.launch {
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                boughtRecords.collect { list ->
                    adapter.submitList(list)
                    binding.stateView.root.apply {
                        // An empty list shows the state view with the empty-content image and
                        // text, and any other list hides it.
                        if (list.isEmpty()) {
                            visibility = View.VISIBLE
                            binding.stateView.ivState.setImageResource(R.drawable.empty_content)
                            binding.stateView.tvState.setText(R.string.empty_content)
                        } else {
                            visibility = View.GONE
                        }
                    }
                }
            }
        }
        adapter = BoughtRecordAdapter()
        binding.rvBoughtRecordAll.adapter = adapter
        // Tells the RecyclerView that adapter changes never alter its own size, so it can skip a
        // full relayout.
        binding.rvBoughtRecordAll.setHasFixedSize(true)

        val dividerItemDecoration = MaterialDividerItemDecoration(requireContext(), RecyclerView.VERTICAL)
        dividerItemDecoration.setDividerInsetStartResource(requireContext(), R.dimen.spacing_normal)
        dividerItemDecoration.setDividerInsetEndResource(requireContext(), R.dimen.spacing_normal)
        binding.rvBoughtRecordAll.addItemDecoration(dividerItemDecoration)

        adapter.addOnItemChildClickListener(R.id.btn_start) { _, item, _ ->
            if (item.isDel == 1) {
                when (item.productType) {
                    1 -> toastPopup(R.string.product_buy_booklet_not_exist)
                    2 -> toastPopup(R.string.product_buy_video_not_exist)
                    3 -> toastPopup(R.string.product_buy_exam_not_exist)
                }
                return@addOnItemChildClickListener
            }
            // Any productType outside 1 to 3 is ignored without a message.
            val type = when (item.productType) {
                1 -> FunctionType.BOOKLET
                2 -> FunctionType.VIDEO
                3 -> FunctionType.REAL_EXAM
                else -> return@addOnItemChildClickListener
            }
            // isBought is an int flag, so only 1 counts as bought, and productId becomes the
            // function id.
            functionClick(isBought = item.isBought == 1, functionType = type, functionId = item.productId)
        }

        binding.srlBoughtRecordAll.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Pull-down passes isRefresh true and pull-up passes false, so one loadData call
            // serves both gestures.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.loadData(isRefresh = true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadData(isRefresh = false)
            }
        })
    }

}
