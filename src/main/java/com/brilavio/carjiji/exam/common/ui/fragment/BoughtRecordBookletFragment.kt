/*
 * Shows the user's bought records in a list that supports pull-to-refresh and load-more, and
 * starts a refresh automatically the first time the fragment resumes. The view model's
 * boughtRecords drive the adapter and an empty-state view. A tap on an item's start button either
 * shows a toast, when the record is flagged deleted, or hands the product to functionClick with a
 * FunctionType chosen from productType.
 */
package com.brilavio.carjiji.exam.common.ui.fragment

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.dorritix.extensions.observe
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseRefreshViewModelFragment
import com.brilavio.carjiji.common.ui.fragment.base.FunctionType
import com.brilavio.carjiji.common.util.toastPopup
import com.brilavio.carjiji.databinding.FragmentBoughtRecordBookletBinding
import com.brilavio.carjiji.exam.common.ui.adapter.BoughtRecordAdapter
import com.brilavio.carjiji.exam.common.viewmodel.BoughtRecordBookletViewModel

class BoughtRecordBookletFragment :
    BaseRefreshViewModelFragment<FragmentBoughtRecordBookletBinding, BoughtRecordBookletViewModel>() {

    override val viewModel: BoughtRecordBookletViewModel by viewModels()

    override val refreshLayout: SmartRefreshLayout
        get() = binding.srlBoughtRecordBooklet

    private lateinit var adapter: BoughtRecordAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // launchWhenResumed runs this block only once, when the fragment first reaches RESUMED.
        // autoRefresh then triggers the onRefresh listener set in initData, so initData must have
        // registered it before then.
        lifecycleScope.launchWhenResumed {
            binding.srlBoughtRecordBooklet.autoRefresh()
        }
    }

    override fun initData() {
        viewModel.boughtRecords.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            // The state view is visible only while the list is empty. Its image and text are set
            // only in that case.
            binding.stateView.root.isVisible = it.isEmpty()
            if (it.isEmpty()) {
                binding.stateView.ivState.setImageResource(R.drawable.empty_content)
                binding.stateView.tvState.setText(R.string.empty_content)
            }
        }
        adapter = BoughtRecordAdapter()
        binding.rvBoughtRecordBooklet.adapter = adapter
        // The list's size does not depend on its content, so RecyclerView can skip re-measuring
        // when items change.
        binding.rvBoughtRecordBooklet.setHasFixedSize(true)
        binding.rvBoughtRecordBooklet.addItemDecoration(
            MaterialDividerItemDecoration(
                requireContext(),
                MaterialDividerItemDecoration.VERTICAL
            ).apply {
                setDividerInsetStartResource(requireContext(), R.dimen.spacing_normal)
                setDividerInsetEndResource(requireContext(), R.dimen.spacing_normal)
            }
        )
        // For a deleted record (isDel 1), productType picks one of three toasts. Otherwise it
        // picks the FunctionType. For example, productType 2 with isBought 1 calls
        // functionClick(true, VIDEO, productId). A productType outside 1 to 3 matches no branch,
        // so nothing happens.
        adapter.addOnItemChildClickListener(R.id.btn_start) { _, boughtRecord, _ ->
            if (boughtRecord.isDel == 1) {
                when (boughtRecord.productType) {
                    1 -> {
                        toastPopup(R.string.product_buy_booklet_not_exist)
                    }

                    2 -> {
                        toastPopup(R.string.product_buy_video_not_exist)
                    }

                    3 -> {
                        toastPopup(R.string.product_buy_exam_not_exist)
                    }
                }
            } else {
                when (boughtRecord.productType) {
                    1 -> {
                        functionClick(
                            isBought = boughtRecord.isBought == 1,
                            functionType = FunctionType.BOOKLET,
                            functionId = boughtRecord.productId
                        )
                    }

                    2 -> {
                        functionClick(
                            isBought = boughtRecord.isBought == 1,
                            functionType = FunctionType.VIDEO,
                            functionId = boughtRecord.productId
                        )
                    }

                    3 -> {
                        functionClick(
                            isBought = boughtRecord.isBought == 1,
                            functionType = FunctionType.REAL_EXAM,
                            functionId = boughtRecord.productId
                        )
                    }
                }
            }
        }
        binding.srlBoughtRecordBooklet.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // true starts loading over from the refresh gesture.
                viewModel.loadData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // false is passed for the load-more gesture at the list's end.
                viewModel.loadData(false)
            }
        })
    }
}
