/*
 * Shows a refreshable list of purchased products and handles taps on each row's start button.
 * onCreate waits for the resumed state and then starts an automatic refresh. The refresh and
 * load-more callbacks ask the view model to load data. The view model's boughtRecords flow is
 * collected in initData, fed to the adapter, and used to show or hide an empty-state view. A start
 * tap either shows a "not exist" toast for a deleted product or hands the product to
 * functionClick.
 */
package com.brilavio.carjiji.exam.common.ui.fragment

import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseRefreshViewModelFragment
import com.brilavio.carjiji.common.ui.fragment.base.FunctionType
import com.brilavio.carjiji.common.util.toastPopup
import com.brilavio.carjiji.databinding.FragmentBoughtRecordExamBinding
import com.brilavio.carjiji.exam.common.ui.adapter.BoughtRecordAdapter
import com.brilavio.carjiji.exam.common.viewmodel.BoughtRecordExamViewModel
import kotlinx.coroutines.launch

class BoughtRecordExamFragment :
        BaseRefreshViewModelFragment<FragmentBoughtRecordExamBinding, BoughtRecordExamViewModel>() {

    override val viewModel: BoughtRecordExamViewModel by viewModels()

    private lateinit var adapter: BoughtRecordAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Suspends until the fragment is resumed and then triggers the layout's automatic refresh,
        // so the first load goes through the same onRefresh path as a manual pull.
        lifecycleScope.launchWhenResumed {
            binding.srlBoughtRecordExam.autoRefresh()
        }
    }

    /**
     * The base class receives this same layout instance from the binding on every access.
     */
    override val refreshLayout: SmartRefreshLayout get() {
        return binding.srlBoughtRecordExam
    }

    override fun initData() {
        val boughtRecords = viewModel.boughtRecords
        val owner = viewLifecycleOwner
        // Collect the records while the view lifecycle is at least STARTED
        owner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view stops and restarts it on the next
            // STARTED, so the list and empty state are not updated while the view is stopped.
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                boughtRecords.collect {
                    adapter.submitList(it)

                    // For an empty list, the state view is shown with the empty image and text;
                    // any non-empty list hides it again.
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

        adapter = BoughtRecordAdapter()
        binding.rvBoughtRecordExam.adapter = adapter
        binding.rvBoughtRecordExam.setHasFixedSize(true)
        val divider = MaterialDividerItemDecoration(requireContext(), MaterialDividerItemDecoration.VERTICAL).apply {
            setDividerInsetStartResource(requireContext(), R.dimen.spacing_normal)
            setDividerInsetEndResource(requireContext(), R.dimen.spacing_normal)
        }
        binding.rvBoughtRecordExam.addItemDecoration(divider)

        adapter.addOnItemChildClickListener(R.id.btn_start) { _, buyRecord, _ ->
            if (buyRecord.isDel == 1) {
                when (buyRecord.productType) {
                    1 -> toastPopup(R.string.product_buy_booklet_not_exist)
                    2 -> toastPopup(R.string.product_buy_video_not_exist)
                    3 -> toastPopup(R.string.product_buy_exam_not_exist)
                }

                return@addOnItemChildClickListener
            }

            val functionType = when (buyRecord.productType) {
                1 -> FunctionType.BOOKLET
                2 -> FunctionType.VIDEO
                3 -> FunctionType.REAL_EXAM
                else -> return@addOnItemChildClickListener
            }

            // Bought status becomes true only when isBought is exactly 1.
            functionClick(0, buyRecord.isBought == 1, functionType, buyRecord.productId)
        }

        binding.srlBoughtRecordExam.setOnRefreshLoadMoreListener(object :
                OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Passes true for a pull-to-refresh and false for load-more.
                viewModel.loadData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadData(false)
            }
        })
    }
}
