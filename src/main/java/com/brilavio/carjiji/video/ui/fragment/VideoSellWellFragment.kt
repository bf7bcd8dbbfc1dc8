/*
 * Shows a refreshable, pageable list of videos backed by VideoSellWellViewModel. Pull-to-refresh,
 * the first resume and each UpdateHotSellVideoEvent call loadData(true), while load-more calls
 * loadData(false). The view model's videos flow is collected into the adapter and decides whether
 * the list or the empty-state view is visible.
 */
package com.brilavio.carjiji.video.ui.fragment

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.gyf.immersionbar.ImmersionBar
import com.dorritix.extensions.FlowBus
import com.dorritix.extensions.getMaterialColor
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.event.UpdateHotSellVideoEvent
import com.brilavio.carjiji.common.ui.fragment.base.BaseRefreshViewModelAppBarFragment
import com.brilavio.carjiji.common.ui.fragment.base.FunctionType
import com.brilavio.carjiji.databinding.FragmentVideoSellWellBinding
import com.brilavio.carjiji.video.ui.adapter.SellWellVideoAdapter
import com.brilavio.carjiji.video.viewmodel.VideoSellWellViewModel
import kotlinx.coroutines.launch

/**
 * 热销视频
 */
class VideoSellWellFragment :
    BaseRefreshViewModelAppBarFragment<FragmentVideoSellWellBinding, VideoSellWellViewModel>() {

    /**
     * Assigned in initData; any access before that throws.
     */
    private lateinit var adapter: SellWellVideoAdapter

    override val viewModel: VideoSellWellViewModel by viewModels()
    /**
     * Reads binding on every access, so it is only valid while the view exists.
     */
    override val refreshLayout: SmartRefreshLayout
        get() = binding.srlVideo

    /**
     * Sets the status bar to the surface color and the navigation bar to the background color, and
     * pads the app bar under the status bar.
     */
    override fun immersionBar() {
        ImmersionBar.with(this, false).apply {
            titleBar(binding.topAppBar)
            statusBarColorInt(getMaterialColor(R.attr.colorSurface))
            navigationBarColorInt(getMaterialColor(android.R.attr.colorBackground))
            autoDarkModeEnable(true)
            init()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment, not the view lifecycle, so it stays once per fragment
        // instance; the reload waits until the fragment is resumed.
        FlowBus.observe<UpdateHotSellVideoEvent>(this) {
            lifecycleScope.launchWhenResumed {
                viewModel.loadData(true)
            }
        }
        // Runs on the first resume and triggers onRefresh, which only works once initData has set
        // the listener.
        lifecycleScope.launchWhenResumed {
            binding.srlVideo.autoRefresh()
        }
    }

    override fun initData() {
        val dataFlow = viewModel.videos
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // The collector reads adapter, which is assigned below, so adapter must be set before
            // the view reaches STARTED.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                dataFlow.collect {
                    adapter.submitList(it)
                    // An empty list hides rvVideo and shows the empty-content image and text.
                    if (it.isEmpty()) {
                        binding.rvVideo.isVisible = false
                        binding.stateView.root.isVisible = true
                        binding.stateView.ivState.setImageResource(R.drawable.empty_content)
                        binding.stateView.tvState.setText(R.string.empty_content)
                    } else {
                        binding.rvVideo.isVisible = true
                        binding.stateView.root.isVisible = false
                    }
                }
            }
        }
        adapter = SellWellVideoAdapter()
        binding.rvVideo.adapter = adapter
        binding.rvVideo.setHasFixedSize(true)
        adapter.setOnItemClickListener { _, item, _ ->
            needLoginFunctionClick(
                item.video.isBought == 1, FunctionType.VIDEO, item.id
            )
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

}
