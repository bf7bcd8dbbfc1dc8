/*
 * Shows a pull-to-refresh, paged list of videos for one city, plus a popup for picking the city.
 * Province and city data come from a view model shared across the videoCategoryGraph navigation
 * graph. The picker writes its choice into that shared model. A SwitchCityVideoEvent from FlowBus
 * sets this fragment's currentCityId and starts a refresh. Refresh and load-more both call
 * loadData on the fragment's own view model. Its videos flow then fills the adapter and switches
 * between the list and an empty-state view.
 */
package com.brilavio.carjiji.video.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.View.OnClickListener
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
import com.brilavio.carjiji.common.ui.fragment.base.BaseRefreshViewModelAppBarFragment
import com.brilavio.carjiji.common.ui.fragment.base.FunctionType
import com.brilavio.carjiji.databinding.FragmentVideoLesson3Binding
import com.brilavio.carjiji.video.ui.adapter.VideoAdapter
import com.brilavio.carjiji.video.ui.popup.MyCityPickerListener
import com.brilavio.carjiji.video.ui.popup.MyCityPickerPopup
import com.brilavio.carjiji.video.viewmodel.VideoCategoryViewModel
import com.brilavio.carjiji.video.viewmodel.VideoLesson3ViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class VideoLesson3Fragment :
    BaseRefreshViewModelAppBarFragment<FragmentVideoLesson3Binding, VideoLesson3ViewModel>(), OnClickListener {
    private lateinit var adapter: VideoAdapter
    override val viewModel: VideoLesson3ViewModel by viewModels()
    /**
     * Scoped to the videoCategoryGraph back-stack entry, so its province/city lists and current
     * selection are the same instance for every destination in that graph.
     */
    internal val videoCategoryViewModel: VideoCategoryViewModel by navGraphViewModels(R.id.videoCategoryGraph)
    /**
     * Built only on first access, so the positions passed here are from that moment; onClick
     * resets them before each show.
     */
    private val popup: MyCityPickerPopup by lazy {
        MyCityPickerPopup(requireContext()).setData(
            videoCategoryViewModel.provinceList,
            videoCategoryViewModel.cityList
        ).setCurrentPosition(
            videoCategoryViewModel.currentProvincePosition,
            videoCategoryViewModel.currentCityPosition
        ).setCityPickerListener(object : MyCityPickerListener {
            override fun onCityConfirm(province: Province, city: Province.City, v: View) {
                // Only updates the shared selection; this fragment's list is reloaded through the
                // SwitchCityVideoEvent subscription in onCreate, not from here.
                videoCategoryViewModel.switchCity(province, city)
            }

            override fun onCityChange(province: Province, city: Province.City) {
            }

            override fun onCancel() {
            }
        })
    }

    // immersionBar
    override fun immersionBar() {
        ImmersionBar.with(this, false).apply {
            titleBar(binding.topAppBar)
            statusBarColorInt(getMaterialColor(this@VideoLesson3Fragment, R.attr.colorSurface))
            navigationBarColorInt(
                getMaterialColor(
                    this@VideoLesson3Fragment,
                    android.R.attr.colorBackground
                )
            )
            autoDarkModeEnable(true)
            init()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 订阅切换城市事件
        FlowBus.observe(this, Lifecycle.State.CREATED, SwitchCityVideoEvent::class.java,
            FlowCollector<SwitchCityVideoEvent> {
                // 切换城市id
                viewModel.currentCityId = it.cityId
                // The refresh is put off until the fragment is resumed, so a switch made while
                // this screen is in the background reloads when the user returns.
                lifecycleScope.launchWhenResumed { binding.srlVideo.autoRefresh() }
            })
        // The city id must be copied before autoRefresh, because the refresh callback calls
        // loadData and that call reads currentCityId.
        lifecycleScope.launchWhenResumed {
            // 第一次进入，触发下拉刷新
            viewModel.currentCityId = videoCategoryViewModel.currentCity.id
            binding.srlVideo.autoRefresh()
        }
    }

    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                videoCategoryViewModel.currentCityName.collect { binding.tvCity.text = it }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.videos.collect { data ->
                    adapter.submitList(data)
                    // An empty list, including the result of a refresh for a city with no videos,
                    // hides the RecyclerView and shows the empty-content image and text.
                    if (data.isEmpty()) {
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
        // A value of 1 in isBought marks the video as purchased; that flag and the video id go to
        // the base class's login-gated click handling.
        adapter.setOnItemClickListener { _, item, _ ->
            // 进行权限验证与访问
            needLoginFunctionClick(item.isBought == 1, FunctionType.VIDEO, item.id)
        }
        binding.srlVideo.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-to-refresh passes true and load-more passes false; the view model decides
                // what each flag means for paging.
                viewModel.loadData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadData(false)
            }
        })
        clickOn(this, binding.tvCity)
    }

    override fun onClick(view: View) {
        if (view.id == R.id.tv_city) {
            // The popup instance is reused, so it is resynced with the shared selection on every
            // open.
            popup.setCurrentPosition(
                videoCategoryViewModel.currentProvincePosition,
                videoCategoryViewModel.currentCityPosition
            )
            // Binding the popup to the view lifecycle keeps it from outliving the fragment's view.
            XPopup.Builder(requireContext()).customHostLifecycle(viewLifecycleOwner.lifecycle)
                .asCustom(popup).show()
        }
    }

    /**
     * Hands the base class the SmartRefreshLayout it uses to drive refresh and load-more state.
     */
    override val refreshLayout: SmartRefreshLayout get() {
        return binding.srlVideo
    }
}
