/*
 * Shows a pull-to-refresh, pageable list of videos for one city, with a city picker above it. The
 * province and city data and the current selection live in a view model scoped to the navigation
 * graph, while this fragment's own view model holds the city id used for loading. Auto refresh and
 * load-more call loadData, and the emitted list drives both the adapter and an empty-state view. A
 * SwitchCityVideoEvent on the FlowBus also replaces the city id and triggers a refresh.
 */
package com.brilavio.carjiji.video.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navGraphViewModels
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.dorritix.extensions.FlowBus
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getMaterialColor
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.event.SwitchCityVideoEvent
import com.brilavio.carjiji.common.model.Province
import com.brilavio.carjiji.common.model.Video
import com.brilavio.carjiji.common.ui.fragment.base.BaseRefreshViewModelAppBarFragment
import com.brilavio.carjiji.common.ui.fragment.base.FunctionType
import com.brilavio.carjiji.databinding.FragmentVideoLesson2Binding
import com.brilavio.carjiji.video.ui.adapter.VideoAdapter
import com.brilavio.carjiji.video.ui.popup.MyCityPickerListener
import com.brilavio.carjiji.video.ui.popup.MyCityPickerPopup
import com.brilavio.carjiji.video.viewmodel.VideoCategoryViewModel
import com.brilavio.carjiji.video.viewmodel.VideoLesson2ViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class VideoLesson2Fragment :
    BaseRefreshViewModelAppBarFragment<FragmentVideoLesson2Binding, VideoLesson2ViewModel>(),
    View.OnClickListener {

    private lateinit var adapter: VideoAdapter
    override val viewModel: VideoLesson2ViewModel by viewModels()

    /**
     * Scoped to videoCategoryGraph, so every destination in that graph sees the same provinces,
     * cities and selected positions.
     */
    val videoCategoryViewModel: VideoCategoryViewModel by navGraphViewModels(R.id.videoCategoryGraph)

    /**
     * Built once, on the first tap of the city label, from the lists held at that moment. Later
     * taps reuse this instance, so onClick resets its positions each time.
     */
    private val popup by lazy {
        MyCityPickerPopup(requireContext())
            .setData(
                videoCategoryViewModel.provinceList,
                videoCategoryViewModel.cityList
            )
            .setCurrentPosition(
                videoCategoryViewModel.currentProvincePosition,
                videoCategoryViewModel.currentCityPosition
            )
            .setCityPickerListener(object : MyCityPickerListener {
                // Only passes the choice to the shared view model. This fragment's currentCityId
                // is changed only in the onCreate handlers.
                override fun onCityConfirm(province: Province, city: Province.City, v: View) {
                    videoCategoryViewModel.switchCity(province, city)
                }

                override fun onCityChange(province: Province, city: Province.City) {}
                override fun onCancel() {}
            })
    }


    /**
     * The refresh layout that the base class drives.
     */
    override val refreshLayout get() = binding.srlVideo

    /**
     * titleBar pads the top app bar below the status bar. The bar colors come from the theme's
     * surface and background attributes.
     */
    override fun immersionBar() {
        ImmersionBar.with(this, false).run {
            titleBar(binding.topAppBar)
            statusBarColorInt(getMaterialColor(R.attr.colorSurface))
            navigationBarColorInt(getMaterialColor(android.R.attr.colorBackground))
            autoDarkModeEnable(true)
        }.init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observing from CREATED still records the city id while the fragment is created but not
        // resumed. launchWhenResumed then suspends the refresh until the fragment is resumed.
        FlowBus.observe<SwitchCityVideoEvent>(this, Lifecycle.State.CREATED) {
            viewModel.currentCityId = it.cityId
            lifecycleScope.launchWhenResumed {
                binding.srlVideo.autoRefresh()
            }
        }

        // Holds the first load until the first resume. The shared current city id is copied first,
        // so the initial request uses it.
        lifecycleScope.launchWhenResumed {
            viewModel.currentCityId = videoCategoryViewModel.currentCity.id
            binding.srlVideo.autoRefresh()
        }

    }

    override fun initData() {
        // Collection runs only while the view is at least STARTED. It restarts on each start and
        // ends with the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                videoCategoryViewModel.currentCityName.collect {
                    binding.tvCity.text = it
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // On an empty list, the list is hidden and the empty-content image and text are
                // shown instead.
                viewModel.videos.collect {
                    adapter.submitList(it)
                    if (it.isEmpty()) {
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

        // Passes whether the video is bought (isBought == 1), along with its id, to the base
        // class's login-gated handler.
        adapter.setOnItemClickListener { _, item, _ ->
            needLoginFunctionClick(
                item.isBought == 1,
                FunctionType.VIDEO,
                item.id
            )
        }

        // Pull-to-refresh calls loadData(true), and load-more calls loadData(false).
        binding.srlVideo.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.loadData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadData(false)
            }
        })

        // Sends taps on the city label to onClick.
        clickOn(binding.tvCity)

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_city -> {
                // The current selection may have changed since the popup was built or last shown.
                popup.setCurrentPosition(
                    videoCategoryViewModel.currentProvincePosition,
                    videoCategoryViewModel.currentCityPosition
                )
                // Tying the popup to the view lifecycle lets XPopup dismiss it when the view is
                // destroyed.
                XPopup.Builder(requireContext())
                    .customHostLifecycle(viewLifecycleOwner.lifecycle)
                    .asCustom(
                        popup
                    )
                    .show()
            }

        }
    }

}
