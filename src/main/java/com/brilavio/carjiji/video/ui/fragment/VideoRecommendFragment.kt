/*
 * Shows a pull-to-refresh list of recommended videos. The fragment attaches a VideoAdapter to the
 * RecyclerView, sends refresh and load-more gestures to the view model's loadData, and renders
 * each list that the view model's videos flow emits. The first refresh starts on its own once the
 * fragment resumes. Tapping an item calls needLoginFunctionClick with the video's purchase flag
 * and id.
 */
package com.brilavio.carjiji.video.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.gyf.immersionbar.ImmersionBar
import com.dorritix.extensions.getMaterialColor
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseRefreshViewModelAppBarFragment
import com.brilavio.carjiji.common.ui.fragment.base.FunctionType
import com.brilavio.carjiji.databinding.FragmentVideoRecommendBinding
import com.brilavio.carjiji.video.ui.adapter.VideoAdapter
import com.brilavio.carjiji.video.viewmodel.VideoRecommendViewModel
import kotlinx.coroutines.launch

class VideoRecommendFragment : BaseRefreshViewModelAppBarFragment<FragmentVideoRecommendBinding, VideoRecommendViewModel>() {

    override val viewModel: VideoRecommendViewModel by viewModels()

    override val refreshLayout: SmartRefreshLayout
        get() = binding.srlVideo

    private lateinit var adapter: VideoAdapter

    override fun immersionBar() {
        ImmersionBar.with(this, false)
            .titleBar(binding.topAppBar)
            .statusBarColorInt(getMaterialColor(R.attr.colorSurface))
            .navigationBarColorInt(getMaterialColor(android.R.attr.colorBackground))
            .autoDarkModeEnable(true)
            .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // launchWhenResumed holds the block until the fragment is RESUMED, when its view exists.
        // autoRefresh then runs the onRefresh listener set in initData, so the first load goes
        // through loadData(true).
        lifecycleScope.launchWhenResumed {
            binding.srlVideo.autoRefresh()
        }
    }

    override fun initData() {
        // Collect the video list while the view lifecycle is at least STARTED
        val videos = viewModel.videos
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the view drops below STARTED and
            // starts collecting videos again when it returns.
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                videos.collect { list ->
                    adapter.submitList(list)
                    // An empty list hides the RecyclerView and shows the state view with the
                    // empty-content image and text; a non-empty list reverses this.
                    if (list.isEmpty()) {
                        binding.rvVideo.visibility = View.GONE
                        binding.stateView.root.visibility = View.VISIBLE
                        binding.stateView.ivState.setImageResource(R.drawable.empty_content)
                        binding.stateView.tvState.setText(R.string.empty_content)
                    } else {
                        binding.rvVideo.visibility = View.VISIBLE
                        binding.stateView.root.visibility = View.GONE
                    }
                }
            }
        }

        adapter = VideoAdapter()
        binding.rvVideo.adapter = adapter
        binding.rvVideo.setHasFixedSize(true)

        adapter.setOnItemClickListener { _, item, _ ->
            needLoginFunctionClick(item.isBought == 1, FunctionType.VIDEO, item.id)
        }

        binding.srlVideo.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more passes false and refresh passes true to the same loadData, so the view
                // model tells the two apart only by this flag.
                viewModel.loadData(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.loadData(true)
            }
        })
    }
}
