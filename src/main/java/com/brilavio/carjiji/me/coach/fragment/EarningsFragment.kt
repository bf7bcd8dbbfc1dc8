/*
 * Shows a coach's earnings screen: three money totals above a grouped list with sticky headers,
 * driven by pull-to-refresh and load-more paging. The refresh and load-more gestures call into the
 * view model. Each UI state it emits rewrites the totals, replaces the list contents and toggles
 * the empty-state view. A refresh starts automatically once the fragment is resumed. Tapping a row
 * opens a detail screen chosen by the row's type, and the filter label opens a filter screen.
 */
package com.brilavio.carjiji.me.coach.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.gyf.immersionbar.ImmersionBar
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.observe
import com.dorritix.ui.adapter.StickyGroupAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseRefreshViewModelAppBarFragment
import com.brilavio.carjiji.databinding.FragmentEarningsBinding
import com.brilavio.carjiji.me.coach.adapter.EarningsItem
import com.brilavio.carjiji.me.coach.viewmodel.EarningsViewModel
import io.doist.recyclerviewext.sticky_headers.StickyHeadersLinearLayoutManager

class EarningsFragment :
    BaseRefreshViewModelAppBarFragment<FragmentEarningsBinding, EarningsViewModel>(),
    View.OnClickListener {

    override fun immersionBar() {
        ImmersionBar.with(this, false).apply {
            statusBarView(binding.statusBarView)
            navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
            autoDarkModeEnable(true)
        }.init()
    }

    /**
     * Scoped to the navigation back stack entry of R.id.earningsFragment rather than to this
     * fragment, so its state lives as long as that entry does.
     */
    override val viewModel: EarningsViewModel by navGraphViewModels(R.id.earningsFragment)

    override val refreshLayout: SmartRefreshLayout
        get() = binding.srlEarnings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Waits until the fragment is first resumed, when the view and binding exist. autoRefresh
        // then fires the onRefresh listener set in initData, which calls viewModel.loadData().
        lifecycleScope.launchWhenResumed {
            binding.srlEarnings.autoRefresh()
        }
    }

    private lateinit var adapter: StickyGroupAdapter

    override fun initData() {
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            binding.run {
                // Each total is formatted through the same earnings_money string resource.
                tvTodayEarnings.text = getString(R.string.earnings_money,uiState.todayEarnings)
                tvTotalEarnings.text = getString(R.string.earnings_money,uiState.totalEarnings)
                tvSurplusEarnings.text = getString(R.string.earnings_money,uiState.surplusEarnings)
            }
            // The whole list is swapped on every state, so rows added by load-more show up only if
            // uiState.groups already holds every page loaded so far.
            adapter.replaceAll(uiState.groups)
            // An empty groups list shows the shared state view with the empty-content image and
            // text. Any non-empty list hides it again.
            if(uiState.groups.isEmpty()){
                binding.stateView.root.isVisible = true
                binding.stateView.ivState.setImageResource(R.drawable.empty_content)
                binding.stateView.tvState.setText(R.string.empty_content)
            }else{
                binding.stateView.root.isGone = true
            }
        }
        adapter = StickyGroupAdapter()
        binding.rvEarnings.apply {
            adapter = this@EarningsFragment.adapter
            // The layout manager is typed to StickyGroupAdapter so that the headers this adapter
            // marks stay pinned at the top while scrolling.
            layoutManager = StickyHeadersLinearLayoutManager<StickyGroupAdapter>(requireContext())
            addItemDecoration(
                MaterialDividerItemDecoration(
                    requireContext(),
                    MaterialDividerItemDecoration.VERTICAL
                ).apply {
                    // Draws a divider below the last item too, not only between items.
                    isLastItemDecorated = true
                }
            )
            setHasFixedSize(true)
        }
        adapter.setOnItemClickListener { item, _ ->
            if (item is EarningsItem) {
                // Type 1 opens the earnings detail and type 2 the cash-out detail, each passing
                // the row's id. Any other type, or a row that is not an EarningsItem, does
                // nothing.
                when (item.item.type) {
                    1 -> {
                        findNavController().navigate(
                            EarningsFragmentDirections.actionEarningsFragmentToEarningsDetailFragment(
                                item.item.id
                            )
                        )
                    }
                    2 -> {
                        findNavController().navigate(
                            EarningsFragmentDirections.actionEarningsFragmentToCashOutDetailFragment(
                                item.item.id
                            )
                        )
                    }
                }
            }
        }
        binding.srlEarnings.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.loadData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadMoreData()
            }
        })

        // Registers this fragment as the click listener for tvFilter. onClick below tells the
        // views apart by id.
        clickOn(binding.tvFilter)
    }

    override fun onClick(view: View) {
        when(view.id){
            R.id.tv_filter -> {
                findNavController().navigate(EarningsFragmentDirections.actionEarningsFragmentToEarningsFilterFragment())
            }
        }
    }
}
