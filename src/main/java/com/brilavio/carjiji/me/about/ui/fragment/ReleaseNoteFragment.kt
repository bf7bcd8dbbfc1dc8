/*
 * Shows a paged list of release notes and loads the first page once the fragment first resumes.
 * Pull-to-refresh and load-more on the refresh layout both call viewModel.loadData. The view model
 * answers through two flows: items, which fill the adapter, and refreshEvent, which ends the
 * layout's refresh or load-more animation and sets its no-more-data state. Tapping an item opens
 * the global WebView destination with that item's title and content.
 */
package com.brilavio.carjiji.me.about.ui.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.gyf.immersionbar.ImmersionBar
import com.dorritix.extensions.getMaterialColor
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.brilavio.carjiji.MainGraphDirections
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelAppBarFragment
import com.brilavio.carjiji.common.viewmodel.base.RefreshEvent
import com.brilavio.carjiji.databinding.FragmentReleaseNoteBinding
import com.brilavio.carjiji.me.about.ui.adapter.ReleaseNoteAdapter
import com.brilavio.carjiji.me.about.viewmodel.ReleaseNoteViewModel
import kotlinx.coroutines.launch

/**
 * 版本日志
 */
class ReleaseNoteFragment :
    BaseViewModelAppBarFragment<FragmentReleaseNoteBinding, ReleaseNoteViewModel>() {
    /**
     * Scoped to this fragment, so the loaded pages survive view recreation while the fragment
     * stays on the back stack.
     */
    override val viewModel: ReleaseNoteViewModel by viewModels()

    /** RecyclerView 的适配器 */
    private lateinit var adapter: ReleaseNoteAdapter

    /**
     * 配置 [ImmersionBar]
     */
    override fun immersionBar() {
        // Status and navigation bars take the surface colour, and autoDarkModeEnable lets the bar
        // icons switch with it.
        ImmersionBar.with(this, false).apply {
            titleBar(topAppBarBinding.topAppBar)
            statusBarColorInt(this@ReleaseNoteFragment.getMaterialColor(R.attr.colorSurface))
            navigationBarColorInt(this@ReleaseNoteFragment.getMaterialColor(R.attr.colorSurface))
            autoDarkModeEnable(true)
        }.init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This uses the fragment's scope, not the view's, so the block runs only once per fragment
        // instance. Returning from the WebView recreates the view without reloading the list.
        lifecycleScope.launchWhenResumed { viewModel.loadData(true) }
    }

    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts above it, so a stopped view never
            // receives updates.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.refreshEvent.collect {
                    when (it) {
                        is RefreshEvent.RefreshSucceed -> {
                            binding.srlItem.finishRefresh()

                            // 设置状态，没有更多
                            binding.srlItem.setNoMoreData(it.noMoreData)
                        }
                        is RefreshEvent.LoadMoreSucceed -> {
                            // With noMoreData true, the layout shows its end-of-list footer and
                            // stops triggering onLoadMore until a refresh clears it through
                            // setNoMoreData.
                            if (!it.noMoreData) {
                                binding.srlItem.finishLoadMore()
                            } else {
                                binding.srlItem.finishLoadMoreWithNoMoreData()
                            }
                        }
                        is RefreshEvent.RefreshFailed -> binding.srlItem.finishRefresh(false)
                        is RefreshEvent.LoadMoreFailed -> binding.srlItem.finishLoadMore(false)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.items.collect {
                    // This touches the lateinit adapter only after the view reaches STARTED, so
                    // the adapter must be assigned before then or this line throws.
                    adapter.submitList(it)
                }
            }
        }

        adapter = ReleaseNoteAdapter()
        binding.rvItem.adapter = adapter
        // Tells the RecyclerView that item changes never resize it.
        binding.rvItem.setHasFixedSize(true)
        MaterialDividerItemDecoration(
            requireContext(),
            MaterialDividerItemDecoration.VERTICAL
        ).apply {
            // Both divider ends are inset by the spacing_normal dimension.
            setDividerInsetStartResource(requireContext(), R.dimen.spacing_normal)
            setDividerInsetEndResource(requireContext(), R.dimen.spacing_normal)
        }.also { binding.rvItem.addItemDecoration(it) }

        // 列表项点击事件
        adapter.setOnItemClickListener { _, item, _ ->
            findNavController().navigate(
                MainGraphDirections.actionGlobalWebViewFragment(item.title, null, item.content)
            )
        }

        // 下拉刷新、上拉加载更多
        binding.srlItem.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // The flag separates pull-to-refresh (true) from load-more (false). onCreate uses the
            // same true value for the first load.
            override fun onRefresh(refreshLayout: RefreshLayout) = viewModel.loadData(true)
            override fun onLoadMore(refreshLayout: RefreshLayout) = viewModel.loadData(false)
        })
    }
}
