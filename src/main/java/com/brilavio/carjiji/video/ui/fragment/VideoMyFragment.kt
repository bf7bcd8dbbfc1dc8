/*
 * Shows the logged-in user's videos in three lists (common, lesson 2 and lesson 3), each with its
 * own empty-state label. The view model's uiState feeds the adapters, and its refreshSucceed ends
 * the pull-to-refresh spinner. A refresh runs on each LoginEvent and on the first resume when the
 * user is logged in. Each refresh calls viewModel.loadData through the refresh listener.
 */
package com.brilavio.carjiji.video.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.dorritix.extensions.FlowBus
import com.brilavio.carjiji.MainGraphDirections
import com.brilavio.carjiji.common.app.Sp
import com.brilavio.carjiji.common.event.LoginEvent
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelFragment
import com.brilavio.carjiji.databinding.FragmentVideoMyBinding
import com.brilavio.carjiji.video.ui.adapter.VideoAdapter
import com.brilavio.carjiji.video.viewmodel.VideoMyViewModel
import kotlinx.coroutines.launch

class VideoMyFragment : BaseViewModelFragment<FragmentVideoMyBinding, VideoMyViewModel>() {

    override val viewModel: VideoMyViewModel by viewModels()

    // Only true while the user is logged in, so the resume refresh is skipped otherwise
    private var canRefresh = false

    private lateinit var commonVideoAdapter: VideoAdapter
    private lateinit var lesson2VideoAdapter: VideoAdapter
    private lateinit var lesson3VideoAdapter: VideoAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each login event queues an autoRefresh that waits until the fragment is resumed, so a
        // login made elsewhere reloads this page when it is shown again.
        FlowBus.observe(this, Lifecycle.State.CREATED, LoginEvent::class.java) {
            lifecycleScope.launchWhenResumed {
                binding.srlVideoMy.autoRefresh()
            }
        }
        // This block runs only once, on the first resume, so later resumes don't refresh here.
        lifecycleScope.launchWhenResumed {
            if (canRefresh) {
                binding.srlVideoMy.autoRefresh()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The lambda is handed to needLogin, and its result decides canRefresh. The parent must be
        // a VideoCategoryFragment, or the cast throws.
        canRefresh = !needLogin({
            (requireParentFragment() as VideoCategoryFragment).switchToAllVideo()
        })
    }

    override fun initData() {
        val uiStateOwner = viewLifecycleOwner
        uiStateOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, re-applying the latest state
            // to the lists.
            uiStateOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { uiState ->
                    commonVideoAdapter.submitList(uiState.commonVideos)
                    lesson2VideoAdapter.submitList(uiState.lesson2Videos)
                    lesson3VideoAdapter.submitList(uiState.lesson3Videos)
                    // An empty list shows its state label instead, e.g. empty lesson2Videos makes
                    // tvLesson2State VISIBLE while the other labels stay GONE.
                    binding.tvCommonState.visibility =
                        if (uiState.commonVideos.isEmpty()) View.VISIBLE else View.GONE
                    binding.tvLesson2State.visibility =
                        if (uiState.lesson2Videos.isEmpty()) View.VISIBLE else View.GONE
                    binding.tvLesson3State.visibility =
                        if (uiState.lesson3Videos.isEmpty()) View.VISIBLE else View.GONE
                }
            }
        }

        val refreshOwner = viewLifecycleOwner
        refreshOwner.lifecycleScope.launch {
            refreshOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.refreshSucceed.collect {
                    // Each emitted result ends the spinner started by autoRefresh or a pull.
                    binding.srlVideoMy.finishRefresh(it)
                }
            }
        }

        binding.srlVideoMy.apply {
            setEnableNestedScroll(true)
            // Only pull-to-refresh is used, because all three lists come from one loadData call.
            setEnableLoadMore(false)

            setOnRefreshListener {
                viewModel.loadData()
            }
        }

        initAdapter()
    }

    private fun initAdapter() {

        commonVideoAdapter = VideoAdapter()
        binding.rvCommon.adapter = commonVideoAdapter
        // All three adapters open the same detail destination, keyed by the clicked item's id.
        commonVideoAdapter.setOnItemClickListener { _, item, _ ->
            findNavController().navigate(
                MainGraphDirections.actionGlobalVideoDetailFragment(item.id)
            )
        }

        lesson2VideoAdapter = VideoAdapter()
        binding.rvLesson2.adapter = lesson2VideoAdapter
        lesson2VideoAdapter.setOnItemClickListener { _, item, _ ->
            findNavController().navigate(
                MainGraphDirections.actionGlobalVideoDetailFragment(item.id)
            )
        }

        lesson3VideoAdapter = VideoAdapter()
        binding.rvLesson3.adapter = lesson3VideoAdapter
        lesson3VideoAdapter.setOnItemClickListener { _, item, _ ->
            findNavController().navigate(
                MainGraphDirections.actionGlobalVideoDetailFragment(item.id)
            )
        }

        // Sp.isLogin is read once, when the adapters are set up, so the section titles don't
        // change if the login state changes while this view exists.
        if (Sp.isLogin) {
            binding.tvCommon.visibility = View.VISIBLE
            binding.tvLesson2.visibility = View.VISIBLE
            binding.tvLesson3.visibility = View.VISIBLE
        } else {
            binding.tvCommon.visibility = View.GONE
            binding.tvLesson2.visibility = View.GONE
            binding.tvLesson3.visibility = View.GONE
        }
    }
}
