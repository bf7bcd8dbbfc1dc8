/*
 * Shows a lesson's videos in a list with pull-to-refresh and load-more. When the fragment first
 * resumes, it copies the lesson id from the navigation arguments into the view model and starts a
 * refresh. Refresh and load-more both call loadData. The view model's videos stream is collected
 * while the view is started. Each list goes to the adapter and also switches between the list and
 * the empty-state view.
 */
package com.brilavio.carjiji.video.ui.fragment

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.gyf.immersionbar.ImmersionBar
import com.dorritix.extensions.getMaterialColor
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.brilavio.carjiji.common.ui.fragment.base.BaseRefreshViewModelAppBarFragment
import com.brilavio.carjiji.common.ui.fragment.base.FunctionType
import com.brilavio.carjiji.databinding.FragmentVideoLearnBinding
import com.brilavio.carjiji.video.ui.adapter.VideoAdapter
import com.brilavio.carjiji.video.viewmodel.VideoLearnViewModel
import kotlinx.coroutines.launch

class VideoLearnFragment :
    BaseRefreshViewModelAppBarFragment<FragmentVideoLearnBinding, VideoLearnViewModel>() {
    override val viewModel: VideoLearnViewModel by viewModels()
    private val args: VideoLearnFragmentArgs by navArgs()
    private lateinit var adapter: VideoAdapter

    override val refreshLayout: SmartRefreshLayout
        get() = binding.srlVideo

    /**
     * The top app bar is set as the title bar so it is laid out below the status bar; bar colours
     * come from theme attributes.
     */
    override fun immersionBar() = ImmersionBar.with(this, false)
        .titleBar(binding.topAppBar)
        .statusBarColorInt(getMaterialColor(com.brilavio.carjiji.R.attr.colorSurface))
        .navigationBarColorInt(getMaterialColor(android.R.attr.colorBackground))
        .autoDarkModeEnable(true)
        .init()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lesson id is set before autoRefresh so the first loadData call already uses it.
        lifecycleScope.launchWhenResumed {
            viewModel.currentLessonId = args.lessonId
            //进入页面后自动加载
            binding.srlVideo.autoRefresh()
        }
    }

    override fun initData() {
        val videos = viewModel.videos
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view stops and restarts on start, so the current list is
            // submitted again after returning.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                videos.collect {
                    adapter.submitList(it)
                    // An empty list hides the RecyclerView and shows the shared empty-content
                    // image and text instead.
                    if (it.isEmpty()) {
                        binding.rvVideo.isVisible = false;
                        binding.stateView.root.isVisible = true
                        binding.stateView.ivState.setImageResource(com.brilavio.carjiji.R.drawable.empty_content)
                        binding.stateView.tvState.setText(com.brilavio.carjiji.R.string.empty_content)
                    } else {
                        binding.rvVideo.isVisible = true;
                        binding.stateView.root.isVisible = false
                    }

                }
            }
        }

        // The collector above uses adapter, so this must be assigned before the first list is
        // collected.
        adapter = VideoAdapter()
        binding.rvVideo.adapter = adapter;
        binding.rvVideo.setHasFixedSize(true)
        adapter.setOnItemClickListener { _, item, _ ->
            functionClick(0, item.isBought == 1, FunctionType.VIDEO, item.id)
        }
        binding.srlVideo.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // true asks loadData for a fresh first load, and load-more passes false to add the
            // next part.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.loadData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadData(false)
            }

        })
    }
}
