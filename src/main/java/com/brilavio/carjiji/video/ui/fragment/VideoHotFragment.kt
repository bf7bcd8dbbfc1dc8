/*
 * Shows videos in a pull-to-refresh list that can load more pages. The view model's video list
 * flows into a VideoAdapter, and an empty list swaps the list for a state view. Pulling down or
 * scrolling to the end calls the view model's loadData, which starts the next round of that flow.
 */
package com.brilavio.carjiji.video.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.observe
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseRefreshViewModelAppBarFragment
import com.brilavio.carjiji.common.ui.fragment.base.FunctionType
import com.brilavio.carjiji.databinding.FragmentVideoHotBinding
import com.brilavio.carjiji.video.ui.adapter.VideoAdapter
import com.brilavio.carjiji.video.viewmodel.VideoHotViewModel

class VideoHotFragment :
    BaseRefreshViewModelAppBarFragment<FragmentVideoHotBinding, VideoHotViewModel>() {

    /**
     * Overrides the base class's view model and refresh layout, presumably for shared refresh
     * handling.
     */
    override val viewModel: VideoHotViewModel by viewModels()
    override val refreshLayout: SmartRefreshLayout
        get() = binding.srlVideo

    override fun immersionBar() {
        ImmersionBar.with(this, false).apply {
            titleBar(binding.topAppBar)
            statusBarColorInt(getMaterialColor(R.attr.colorSurface))
            navigationBarColorInt(getMaterialColor(android.R.attr.colorBackground))
            autoDarkModeEnable(true)
        }.init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The block waits until the fragment first reaches RESUMED, so the binding exists when
        // autoRefresh runs. autoRefresh then calls onRefresh and so loadData(true).
        lifecycleScope.launchWhenResumed {
            binding.srlVideo.autoRefresh()
        }
    }

    override fun initData() {
        // The lambda reads adapter when it fires, so adapter must be assigned before the first
        // list is delivered. Delivery waits until the view lifecycle is STARTED.
        viewModel.videos.observe(viewLifecycleOwner, Lifecycle.State.STARTED) {
            adapter.submitList(it)
            // Show the empty state when there are no videos
            if (it.isEmpty()) {
                binding.rvVideo.visibility = View.GONE
                binding.stateView.root.visibility = View.VISIBLE
                // The state view is shared, so its image and text are set again on each empty
                // result.
                binding.stateView.ivState.setImageResource(R.drawable.empty_content)
                binding.stateView.tvState.setText(R.string.empty_content)
            } else {
                binding.rvVideo.visibility = View.VISIBLE
                binding.stateView.root.visibility = View.GONE
            }
        }
        adapter = VideoAdapter()
        binding.rvVideo.adapter = adapter
        binding.rvVideo.setHasFixedSize(true)
        // The purchase flag passes as a boolean, where only isBought == 1 counts as bought,
        // together with the item id.
        adapter.setOnItemClickListener { _, item, _ ->
            needLoginFunctionClick(item.isBought == 1, FunctionType.VIDEO, item.id)
        }
        binding.srlVideo.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.loadData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadData(false)
            }
        })
    }

    /**
     * Reading adapter before initData assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: VideoAdapter
}
