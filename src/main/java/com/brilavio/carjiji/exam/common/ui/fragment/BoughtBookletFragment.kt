/*
 * Shows the user's bought booklets in a pull-to-refresh, paged list. The refresh layout's listener
 * asks the view model to load data. The view model's `refreshEvent` and `boughtBooklets` streams,
 * observed in `initData`, then end the refresh or load-more animation, fill the adapter, and
 * switch the state view between error, empty and hidden. A practice button on each row checks the
 * item's time window and booklet status before passing its product id on.
 */
package com.brilavio.carjiji.exam.common.ui.fragment

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.gyf.immersionbar.ImmersionBar
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.isNowInTimePeriod
import com.dorritix.extensions.observe
import com.dorritix.extensions.toast
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelAppBarFragment
import com.brilavio.carjiji.common.ui.fragment.base.FunctionType
import com.brilavio.carjiji.common.viewmodel.base.RefreshEvent
import com.brilavio.carjiji.databinding.FragmentBoughtBookletBinding
import com.brilavio.carjiji.exam.common.ui.adapter.BoughtBookletAdapter
import com.brilavio.carjiji.exam.common.viewmodel.BoughtBookletViewModel
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class BoughtBookletFragment : BaseViewModelAppBarFragment<FragmentBoughtBookletBinding, BoughtBookletViewModel>() {
    override fun immersionBar() {
        ImmersionBar.with(this, false)
            .titleBar(topAppBarBinding.topAppBar)
            .statusBarColorInt(getMaterialColor(R.attr.colorSurface))
            .navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
            .autoDarkModeEnable(true)
            .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The block first runs once the fragment reaches the resumed state, after the view and
        // listener from `initData` exist. `autoRefresh` then fires `onRefresh`, so the first page
        // loads without a pull.
        lifecycleScope.launchWhenResumed {
            binding.srlBoughtBooklet.autoRefresh()
        }
    }

    private lateinit var adapter: BoughtBookletAdapter

    override val viewModel: BoughtBookletViewModel by viewModels()

    override fun initData() {
        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            when (it) {
                is RefreshEvent.RefreshSucceed -> {
                    binding.srlBoughtBooklet.finishRefresh()
                    // The no-more-data flag is set again on every refresh, so a reload can
                    // re-enable the load-more footer that an earlier last page turned off.
                    binding.srlBoughtBooklet.setNoMoreData(it.noMoreData)
                }
                is RefreshEvent.LoadMoreSucceed -> {
                    // When `noMoreData` is true, the footer shows its end state and stops asking
                    // for more pages.
                    if (!it.noMoreData) binding.srlBoughtBooklet.finishLoadMore()
                    else binding.srlBoughtBooklet.finishLoadMoreWithNoMoreData()
                }
                is RefreshEvent.RefreshFailed -> {
                    // A failed refresh covers the list with the error picture and text. A failed
                    // load-more only stops the footer and leaves the list and state view as they
                    // are.
                    binding.srlBoughtBooklet.finishRefresh(false)
                    binding.stateView.root.isVisible = true
                    binding.stateView.ivState.setImageResource(R.drawable.http_error)
                    binding.stateView.tvState.setText(R.string.http_error)
                }
                is RefreshEvent.LoadMoreFailed -> {
                    binding.srlBoughtBooklet.finishLoadMore(false)
                }
                else -> {}
            }
        }
        viewModel.boughtBooklets.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            // An empty list shows the empty-content state. A non-empty list hides the state view,
            // which also clears an error shown by an earlier failed refresh.
            if (it.isEmpty()) {
                binding.stateView.root.isVisible = true
                binding.stateView.ivState.setImageResource(R.drawable.empty_content)
                binding.stateView.tvState.setText(R.string.bought_booklet_no_data)
            } else binding.stateView.root.isVisible = false
        }

        adapter = BoughtBookletAdapter()
        binding.rvBoughtBooklet.adapter = adapter
        binding.rvBoughtBooklet.setHasFixedSize(true)
        MaterialDividerItemDecoration(requireContext(), MaterialDividerItemDecoration.VERTICAL).apply {
            setDividerInsetStartResource(requireContext(), R.dimen.spacing_normal)
            setDividerInsetEndResource(requireContext(), R.dimen.spacing_normal)
        }.also {
            binding.rvBoughtBooklet.addItemDecoration(it)
        }

        // `startAt` and `endAt` are read with the pattern `yyyy-MM-dd HH:mm:ss` in the default
        // locale.
        adapter.addOnItemChildClickListener(R.id.btn_start_practice) { _, item, _ ->
            val startAt = LocalDateTime.parse(
                item.startAt,
                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            )
            val endAt = LocalDateTime.parse(
                item.endAt,
                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            )
            // Inside the window, the click goes ahead with `true`. Outside it, it goes ahead with
            // `false` only if the booklet exists and has status 1. Otherwise a toast says the
            // booklet does not exist.
            if (isNowInTimePeriod(startAt, endAt)) needLoginFunctionClick(true, FunctionType.BOOKLET, item.productId)
            else item.booklet.takeIf {
                it != null && it.status == 1
            }?.let {
                needLoginFunctionClick(false, FunctionType.BOOKLET, item.productId)
            } ?: toast(R.string.product_buy_booklet_not_exist)
        }

        binding.srlBoughtBooklet.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // The loader is called with `false` when the user pulls up for more, and with `true`
            // on a pull-down refresh.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadData(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.loadData(true)
            }
        })
    }
}
