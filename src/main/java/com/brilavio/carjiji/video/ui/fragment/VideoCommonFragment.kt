/*
 * Shows a refreshable, pageable list of videos for one city, with a picker popup for changing that
 * city. City data lives in a view model shared across the videoCategoryGraph navigation graph,
 * while the list and its paging live in this fragment's own view model. The first resume, or a
 * SwitchCityVideoEvent, copies a city id into the list model and triggers an auto-refresh. The
 * refresh listener then calls loadData(true), and load-more calls loadData(false). Flows collected
 * while the view is started keep the city label, the list and the empty state current.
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
import com.brilavio.carjiji.common.model.Province.City
import com.brilavio.carjiji.common.ui.fragment.base.BaseRefreshViewModelAppBarFragment
import com.brilavio.carjiji.databinding.FragmentVideoCommonBinding
import com.brilavio.carjiji.video.ui.adapter.VideoAdapter
import com.brilavio.carjiji.video.ui.popup.MyCityPickerListener
import com.brilavio.carjiji.video.ui.popup.MyCityPickerPopup
import com.brilavio.carjiji.video.viewmodel.VideoCategoryViewModel
import com.brilavio.carjiji.video.viewmodel.VideoCommonViewModel
import com.brilavio.carjiji.common.ui.fragment.base.FunctionType
import kotlinx.coroutines.launch

class VideoCommonFragment :
    BaseRefreshViewModelAppBarFragment<FragmentVideoCommonBinding, VideoCommonViewModel>(),
    View.OnClickListener {

    override val viewModel: VideoCommonViewModel by viewModels()
    /**
     * Scoped to videoCategoryGraph, so every fragment in that graph shares this instance with its
     * province and city lists, positions and current city.
     */
    internal val videoCategoryViewModel: VideoCategoryViewModel by navGraphViewModels(R.id.videoCategoryGraph)

    override val refreshLayout: SmartRefreshLayout get() = binding.srlVideo

    private lateinit var adapter: VideoAdapter
    /**
     * The lists are read only once, when the popup is first built on the first tap; later taps
     * update only the selected positions, in onClick.
     */
    private val popup by lazy {
        MyCityPickerPopup(requireContext()).setData(
            videoCategoryViewModel.provinceList,
            videoCategoryViewModel.cityList
        ).setCurrentPosition(
            videoCategoryViewModel.currentProvincePosition,
            videoCategoryViewModel.currentCityPosition
        ).setCityPickerListener(object : MyCityPickerListener {
            override fun onCityConfirm(p: Province, c: City, v: View) {
                // Confirming passes the choice to the shared model; this fragment does not set
                // currentCityId here.
                videoCategoryViewModel.switchCity(p, c)
            }

            override fun onCancel() {
            }

            override fun onCityChange(province: Province, city: City) {

            }
        })
    }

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
        // Observing from CREATED lets events arrive while the fragment is stopped, but the refresh
        // waits until it is resumed, when the view and binding exist.
        FlowBus.observe(
            this,
            state = Lifecycle.State.CREATED,
            objectKey = SwitchCityVideoEvent::class.java
        ) {
            viewModel.currentCityId = it.cityId
            lifecycleScope.launchWhenResumed { binding.srlVideo.autoRefresh() }
        }
        // The initial load copies the shared current city id before auto-refresh, which fires
        // onRefresh and so loadData(true).
        lifecycleScope.launchWhenResumed {
            viewModel.currentCityId = videoCategoryViewModel.currentCity.id
            binding.srlVideo.autoRefresh()
        }
    }

    override fun initData() {
        val currentCityName = videoCategoryViewModel.currentCityName
        val cityOwner = viewLifecycleOwner
        // repeatOnLifecycle on the view lifecycle starts collection each time the view starts and
        // cancels it on stop, so the binding is not touched after the view is gone.
        cityOwner.lifecycleScope.launch {
            cityOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                currentCityName.collect {
                    binding.tvCity.text = it
                }
            }
        }

        val videos = viewModel.videos
        val videosOwner = viewLifecycleOwner
        videosOwner.lifecycleScope.launch {
            videosOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission replaces the adapter list; an empty list hides the RecyclerView
                // and shows the state view with the empty image and text, and a non-empty list
                // reverses both.
                videos.collect {
                    adapter.submitList(it)
                    if (it.isEmpty()) {
                        binding.rvVideo.visibility = View.GONE
                        binding.stateView.let { state ->
                            state.root.visibility = View.VISIBLE
                            state.ivState.setImageResource(R.drawable.empty_content)
                            state.tvState.setText(R.string.empty_content)
                        }
                    } else {
                        binding.rvVideo.visibility = View.VISIBLE
                        binding.stateView.let { state ->
                            state.root.visibility = View.GONE
                        }
                    }
                }
            }
        }

        adapter = VideoAdapter()
        binding.rvVideo.adapter = adapter
        binding.rvVideo.setHasFixedSize(true)
        // Passes whether the video is bought (isBought equal to 1), the VIDEO type and the video
        // id to needLoginFunctionClick.
        adapter.setOnItemClickListener { _, video, _ ->
            needLoginFunctionClick(video.isBought == 1, FunctionType.VIDEO, video.id)
        }
        // The flag is true for pull-to-refresh and false for loading the next page.
        binding.srlVideo.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.loadData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadData(false)
            }
        })

        // Routes taps on the city label to this fragment's onClick.
        clickOn(binding.tvCity)
    }

    override fun onClick(view: View) {
        when(view.id) {
            R.id.tv_city -> {
                // Re-syncs the lazily built popup with the shared model's current positions, which
                // may have changed since it was created.
                popup.setCurrentPosition(
                    videoCategoryViewModel.currentProvincePosition,
                    videoCategoryViewModel.currentCityPosition
                )
                // Hosting the popup on the view lifecycle ties it to this fragment's view rather
                // than to the fragment itself.
                XPopup.Builder(requireContext())
                    .customHostLifecycle(this.viewLifecycleOwner.lifecycle)
                    .asCustom(popup)
                    .show()
            }
        }
    }
}
