/*
 * Shows three lists of videos (common, lesson 2 and lesson 3) from the view model's UI state, and
 * offers pull-to-refresh and links to each full list. Pulling to refresh calls the view model's
 * loadData. Two flows, the UI state and the refresh result, are collected while the view is
 * started. The UI state fills the adapters and toggles empty-state labels, and the refresh result
 * ends the refresh animation. A city-switch event updates the view model's city id and starts a
 * refresh once the fragment is resumed.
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
import com.dorritix.extensions.clickOn
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.event.SwitchCityVideoEvent
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelFragment
import com.brilavio.carjiji.common.ui.fragment.base.FunctionType
import com.brilavio.carjiji.databinding.FragmentVideoAllBinding
import com.brilavio.carjiji.video.ui.adapter.VideoAdapter
import com.brilavio.carjiji.video.viewmodel.VideoAllViewModel
import kotlinx.coroutines.launch

class VideoAllFragment : BaseViewModelFragment<FragmentVideoAllBinding,VideoAllViewModel>(),View.OnClickListener {
    override val viewModel: VideoAllViewModel by viewModels()

    /**
     * Read by the UI state collector in initData, so each adapter must be assigned before that
     * collector gets a value.
     */
    private lateinit var commonVideoAdapter: VideoAdapter

    private lateinit var lesson2VideoAdapter: VideoAdapter

    private lateinit var lesson3VideoAdapter: VideoAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered in onCreate, so it stays active for the fragment's whole life
        // and not just its view's.
        FlowBus.observe<SwitchCityVideoEvent>(this, Lifecycle.State.CREATED) {
            viewModel.currentCityId = it.cityId
            // Defers the auto-refresh until the fragment is resumed, so a city switch made while
            // the page is hidden refreshes it when it returns.
            lifecycleScope.launchWhenResumed {
                binding.srlVideoAll.autoRefresh()
            }
        }
    }

    override fun initData() {
        val uiState = viewModel.uiState
        val uiStateOwner = viewLifecycleOwner
        uiStateOwner.lifecycleScope.launch {
            uiStateOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiState.collect {
                    commonVideoAdapter.submitList(it.commonVideos)
                    lesson2VideoAdapter.submitList(it.lesson2Videos)
                    lesson3VideoAdapter.submitList(it.lesson3Videos)
                    // Each label shows only when its list is empty, for example an empty
                    // lesson2Videos shows tvLesson2State.
                    binding.tvCommonState.visibility = if(it.commonVideos.isEmpty()) View.VISIBLE else View.GONE
                    binding.tvLesson2State.visibility = if(it.lesson2Videos.isEmpty()) View.VISIBLE else View.GONE
                    binding.tvLesson3State.visibility = if(it.lesson3Videos.isEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
        val refreshSucceed = viewModel.refreshSucceed
        val refreshOwner = viewLifecycleOwner
        refreshOwner.lifecycleScope.launch {
            refreshOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                refreshSucceed.collect{
                    // Passes the success flag, so the refresh header ends in a success or failure
                    // state.
                    binding.srlVideoAll.finishRefresh(it)
                }
            }
        }
        binding.srlVideoAll.apply {
            setEnableNestedScroll(true)
            // Only pull-to-refresh is enabled; no paging.
            setEnableLoadMore(false)
            setOnRefreshListener {
                viewModel.loadData()
            }
        }
        commonVideoAdapter = VideoAdapter().apply {
            binding.rvCommon.adapter = this
            // isBought == 1 becomes the boolean flag, and the item id picks the video.
            setOnItemClickListener { _, item, _ ->
                needLoginFunctionClick(item.isBought == 1, FunctionType.VIDEO, item.id)

            }
        }
        lesson2VideoAdapter = VideoAdapter().apply {
            binding.rvLesson2.adapter = this
            setOnItemClickListener { _, item, _ ->
                needLoginFunctionClick(item.isBought == 1, FunctionType.VIDEO, item.id)

            }
        }
        lesson3VideoAdapter = VideoAdapter().apply {
            binding.rvLesson3.adapter = this
            setOnItemClickListener { _, item, _ ->
                needLoginFunctionClick(item.isBought == 1, FunctionType.VIDEO, item.id)

            }
        }
        // Routes the three "more" icons to onClick below.
        clickOn(binding.ivCommonMore, binding.ivLesson2More, binding.ivLesson3More)
    }

    /**
     * Navigates with actions from VideoCategoryFragmentDirections, one per "more" icon; other view
     * ids do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_common_more -> findNavController().navigate(
                VideoCategoryFragmentDirections.actionVideoCategoryFragmentToVideoCommonFragment()
            )
            R.id.iv_lesson_2_more -> findNavController().navigate(
                VideoCategoryFragmentDirections.actionVideoCategoryFragmentToVideoLesson2Fragment()
            )
            R.id.iv_lesson_3_more -> findNavController().navigate(
                VideoCategoryFragmentDirections.actionVideoCategoryFragmentToVideoLesson3Fragment()
            )
        }
    }
}
