/*
 * Shows a pull-to-refresh, load-more list of the user's bought records and lets each row open its
 * product. The view model's boughtRecords flow feeds the adapter and toggles an empty-state view.
 * Refresh and load-more gestures call loadData, and a first automatic refresh fires once the
 * fragment resumes. initData must assign the adapter before records arrive, since the collector
 * reads that field.
 */
package com.brilavio.carjiji.exam.common.ui.fragment

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseRefreshViewModelFragment
import com.brilavio.carjiji.common.ui.fragment.base.FunctionType
import com.brilavio.carjiji.common.util.toastPopup
import com.brilavio.carjiji.databinding.FragmentBoughtRecordVideoBinding
import com.brilavio.carjiji.exam.common.ui.adapter.BoughtRecordAdapter
import com.brilavio.carjiji.exam.common.viewmodel.BoughtRecordVideoViewModel
import kotlinx.coroutines.launch

/**
 * Gives the base refresh fragment its view model and its SmartRefreshLayout.
 */
class BoughtRecordVideoFragment: BaseRefreshViewModelFragment<FragmentBoughtRecordVideoBinding, BoughtRecordVideoViewModel>() {
    override val viewModel by viewModels<BoughtRecordVideoViewModel>()

    override val refreshLayout: SmartRefreshLayout
        get() = binding.srlBoughtRecordVideo
    /**
     * Assigned in initData; reading it earlier throws.
     */
    private lateinit var adapter: BoughtRecordAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launched in onCreate, so it fires once per fragment instance; autoRefresh ends up in
        // onRefresh, and so in loadData(true).
        lifecycleScope.launchWhenResumed {
            binding.srlBoughtRecordVideo.autoRefresh()
        }
    }

    override fun initData() {
        // Collect the records while the view is at least started
        val boughtRecords = viewModel.boughtRecords
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection stops below STARTED and resumes afterwards, so the adapter and the empty
            // view get the latest list again on return.
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                boughtRecords.collect { items ->
                    adapter.submitList(items)
                    with(binding.stateView) {
                        // An empty result, such as a refresh that returns zero rows, shows the
                        // empty-content image and text over the list.
                        if (items.isEmpty()) {
                            root.isVisible = true
                            ivState.setImageResource(R.drawable.empty_content)
                            tvState.setText(R.string.empty_content)
                        } else {
                            root.isVisible = false
                        }
                    }
                }
            }
        }
        adapter =
            BoughtRecordAdapter()
        with(binding.rvBoughtRecordVideo) {
            // The label qualifies the fragment's field, because a bare adapter inside this block
            // is the RecyclerView's own property.
            adapter = this@BoughtRecordVideoFragment.adapter
        }
        with(binding.rvBoughtRecordVideo) {
            setHasFixedSize(true)
            addItemDecoration(
                MaterialDividerItemDecoration(
                    requireContext(),
                    LinearLayoutManager.VERTICAL
                ).apply {
                    // Both insets use spacing_normal, so dividers stop short of each edge by the
                    // same amount.
                    setDividerInsetStartResource(
                        requireContext(),
                        R.dimen.spacing_normal
                    )
                    setDividerInsetEndResource(
                        requireContext(),
                        R.dimen.spacing_normal
                    )
                })
        }
        adapter.addOnItemChildClickListener(R.id.btn_start) { _, item, _ ->
            item.run {
                // 是否关闭: 0不关闭，1关闭
                if (isDel == 1) {
                    // A closed product shows a toast matching its type and then does nothing more;
                    // an unknown type gets no toast.
                    when (productType) {
                        1 -> toastPopup(R.string.product_buy_booklet_not_exist)
                        2 -> toastPopup(R.string.product_buy_video_not_exist)
                        3 -> toastPopup(R.string.product_buy_exam_not_exist)

                    }
                    return@run
                }
                // For example, productType 2 maps to VIDEO; any value other than 1 to 3 ends the
                // click silently.
                val type = when (productType) {
                    1 -> {
                        FunctionType.BOOKLET
                    }

                    2 -> {
                        FunctionType.VIDEO
                    }

                    3 -> {
                        FunctionType.REAL_EXAM
                    }

                    else -> return@run
                }
                // isBought is passed as a Boolean, true only when it equals 1.
                functionClick(
                    0,
                    isBought == 1,
                    type,
                    productId
                )
            }
        }
        binding.srlBoughtRecordVideo.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh passes true and a load-more passes false, so the view model can tell
                // the two requests apart.
                viewModel.loadData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadData(false)
            }
        })
    }
}
