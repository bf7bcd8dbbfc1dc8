/*
 * Shows a refreshable, paged list of videos filtered by lesson and city, with a city picker in the
 * top app bar. VideoRealViewModel holds the query (lesson id, city id) and publishes the video
 * list, while VideoCategoryViewModel loads provinces and cities and tracks the current selection.
 * A pull or auto refresh calls loadData through the SmartRefreshLayout listener, and the resulting
 * list is shown or replaced by an empty-state view. Confirming a city in the picker calls
 * switchCity, and a SwitchCityVideoEvent from FlowBus updates the city id and triggers a new
 * refresh.
 */
package com.brilavio.carjiji.video.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.dorritix.extensions.FlowBus
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.observe
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.event.SwitchCityVideoEvent
import com.brilavio.carjiji.common.model.Province
import com.brilavio.carjiji.common.ui.fragment.base.BaseRefreshViewModelAppBarFragment
import com.brilavio.carjiji.common.ui.fragment.base.FunctionType
import com.brilavio.carjiji.databinding.FragmentVideoRealBinding
import com.brilavio.carjiji.video.ui.adapter.VideoAdapter
import com.brilavio.carjiji.video.ui.popup.MyCityPickerListener
import com.brilavio.carjiji.video.ui.popup.MyCityPickerPopup
import com.brilavio.carjiji.video.viewmodel.VideoCategoryViewModel
import com.brilavio.carjiji.video.viewmodel.VideoRealViewModel

class VideoRealFragment :
    BaseRefreshViewModelAppBarFragment<FragmentVideoRealBinding, VideoRealViewModel>(),
    View.OnClickListener {
    /**
     * Handed to the base class, which drives refresh and load-more finishing on this layout.
     */
    override val refreshLayout: SmartRefreshLayout
        get() = binding.srlVideo
    override val viewModel: VideoRealViewModel by viewModels()
    /**
     * Scoped to this fragment like viewModel, so city data and selection are kept per fragment
     * instance.
     */
    private val videoCategoryViewModel: VideoCategoryViewModel by viewModels()
    private val args: VideoRealFragmentArgs by navArgs()
    /**
     * Built once on first tap, so the province and city lists are those held by the view model at
     * that moment; the selected position is set again on every click in onClick.
     */
    private val popup: MyCityPickerPopup by lazy {
        // 设置城市级联选择弹窗的数据
        MyCityPickerPopup(requireContext())
            .setData(videoCategoryViewModel.provinceList, videoCategoryViewModel.cityList)
            .setCurrentPosition(
                videoCategoryViewModel.currentProvincePosition,
                videoCategoryViewModel.currentCityPosition
            ).setCityPickerListener(object : MyCityPickerListener {
                override fun onCityConfirm(province: Province, city: Province.City, v: View) {
                    // 切换城市
                    videoCategoryViewModel.switchCity(province, city)
                }

                override fun onCityChange(province: Province, city: Province.City) {

                }

                override fun onCancel() {

                }
            })
    }
    private lateinit var adapter: VideoAdapter

    /**
     * Pads the top app bar below the status bar and takes both bar colors from the current theme;
     * autoDarkModeEnable switches the bar icon colors to suit light or dark bars.
     */
    override fun immersionBar() {
        ImmersionBar.with(this, false).apply {
            titleBar(binding.topAppBar)
            statusBarColorInt(getMaterialColor(this@VideoRealFragment, R.attr.colorSurface))
            navigationBarColorInt(
                getMaterialColor(
                    this@VideoRealFragment, android.R.attr.colorBackground
                )
            )
            autoDarkModeEnable(true)
        }.init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observing from CREATED lets a city switch arrive while the fragment is paused; the id is
        // stored at once, but the refresh waits until the fragment is resumed.
        FlowBus.observe<SwitchCityVideoEvent>(
            this, state = Lifecycle.State.CREATED
        ) {
            viewModel.currentCityId = it.cityId

            lifecycleScope.launchWhenResumed {
                binding.srlVideo.autoRefresh()
            }
        }

        // getCities runs first so that currentCity is set before its id is copied into the query;
        // autoRefresh then fires onRefresh, which calls loadData(true).
        lifecycleScope.launchWhenResumed {
            videoCategoryViewModel.getCities()

            viewModel.currentLessonId = args.lessonId
            viewModel.currentCityId = videoCategoryViewModel.currentCity.id
            binding.srlVideo.autoRefresh()
        }
    }

    override fun initData() {
        // 城市名称
        videoCategoryViewModel.currentCityName.observe(viewLifecycleOwner) {
            binding.tvCity.text = it
        }

        viewModel.videos.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            // An empty result hides the list and shows the state view with the empty-content image
            // and text.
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

        adapter = VideoAdapter().apply {
            binding.rvVideo.adapter = this
        }

        binding.rvVideo.setHasFixedSize(true)
        // Only isBought == 1 counts as bought; the video id is passed on as the function id.
        adapter.setOnItemClickListener { _, item, _ ->
            functionClick(isBought = item.isBought == 1, functionType = FunctionType.VIDEO, functionId = item.id)
        }
        binding.srlVideo.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // true reloads from the start; false in onLoadMore appends the next page.
                viewModel.loadData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadData(false)
            }

        })

        // Routes taps on the city label to onClick below.
        clickOn(binding.tvCity)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_city -> {
                // 设置初始选择的省市位置
                popup.setCurrentPosition(
                    videoCategoryViewModel.currentProvincePosition,
                    videoCategoryViewModel.currentCityPosition
                )
                // Binds the popup to the view lifecycle so it goes away with the fragment's view.
                XPopup.Builder(requireContext()).customHostLifecycle(viewLifecycleOwner.lifecycle)
                    .asCustom(popup).show()
            }
        }
    }
}
