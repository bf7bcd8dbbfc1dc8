/*
 * Runs the video home screen: a banner carousel plus recommended and hot video lists, each fed by
 * its own flow from VideoViewModel and collected only while the view is at least STARTED.
 * Pull-to-refresh asks the view model to reload all of them. Taps on banner or list items go
 * through the base class's functionClick, while the search box, the two "more" links and the menu
 * icon navigate through the main graph or open a bubble popup.
 */
package com.brilavio.carjiji.video.ui.fragment

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getColorCompat
import com.dorritix.extensions.getMaterialColor
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import com.brilavio.carjiji.MainGraphDirections
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.CarouselItem
import com.brilavio.carjiji.common.ui.fragment.base.BasePopupRefreshViewModelFragment
import com.brilavio.carjiji.common.ui.fragment.base.FunctionType
import com.brilavio.carjiji.common.viewmodel.SearchType
import com.brilavio.carjiji.databinding.FragmentVideoBinding
import com.brilavio.carjiji.databinding.PopupVideoBubbleAttachBinding
import com.brilavio.carjiji.video.ui.adapter.VideoAdapter
import com.brilavio.carjiji.video.ui.adapter.VideoBannerAdapter
import com.brilavio.carjiji.video.viewmodel.VideoViewModel
import kotlinx.coroutines.launch

/**
 * description ：视频
 */
class VideoFragment : BasePopupRefreshViewModelFragment<FragmentVideoBinding, VideoViewModel>(),
    View.OnClickListener {

    /**
     * viewModels() scopes the view model to this fragment, so its flows keep their data across a
     * configuration change and the lists refill on the new view.
     */
    override val viewModel: VideoViewModel by viewModels()

    /**
     * Assigned in initData; touching it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var recommendVideoAdapter: VideoAdapter

    //热门
    private lateinit var hotVideoAdapter: VideoAdapter

    override val currentDestinationId = R.id.navigation_video

    /**
     * A getter rather than a stored value, so the base class always reaches the refresh layout of
     * the current view binding.
     */
    override val refreshLayout: SmartRefreshLayout
        get() = binding.srlVideo

    override fun immersionBar() {
        // titleBar pads the top app bar below the status bar, and the bar colours follow the
        // theme's background and surface attributes.
        ImmersionBar.with(this, false)
            .titleBar(binding.topAppBar)
            .statusBarColorInt(getMaterialColor(android.R.attr.colorBackground))
            .navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
            .autoDarkModeEnable(true)
            .init()
    }

    override fun initData() {
        //轮播图
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle stops collecting when the view drops below STARTED and starts
            // again on return, so no updates reach a hidden view, and it ends with the view's
            // lifecycle.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.carouselItems.collect {
                    // Each emission replaces the banner's whole data set; the banner is built
                    // below with an empty list until the first one arrives.
                    binding.bannerVideo.setDatas(it)
                }
            }
        }
        //推荐
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.recommendVideos.collect {
                    // Each emission replaces the list shown by the recommended adapter; the hot
                    // list below works the same way.
                    recommendVideoAdapter.submitList(it)
                }
            }
        }
        //热门
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.hotVideos.collect {
                    hotVideoAdapter.submitList(it)
                }
            }
        }

        //轮播图
        binding.bannerVideo.setAdapter(VideoBannerAdapter(emptyList()))
            .addBannerLifecycleObserver(viewLifecycleOwner)
            .setIndicator(CircleIndicator(requireContext()))
            .setOnBannerListener(object : OnBannerListener<CarouselItem> {
                override fun OnBannerClick(data: CarouselItem, position: Int) {
                    // isBought is an integer flag: only 1 counts as bought, so 0 or any other
                    // value is passed as false, and the banner's own link type, type and cid
                    // choose what opens.
                    this@VideoFragment.functionClick(
                        data.linkType, data.isBought == 1, data.type, data.cid
                    )
                }
            })

        //推荐
        recommendVideoAdapter = VideoAdapter()
        binding.rvRecommendVideo.adapter = recommendVideoAdapter
        // Unlike the banner, list items always pass FunctionType.VIDEO with the item's id.
        recommendVideoAdapter.setOnItemClickListener { _, data, _ ->
            this.functionClick(isBought = data.isBought == 1, functionType = FunctionType.VIDEO, functionId = data.id)
        }
        //热门
        hotVideoAdapter = VideoAdapter()
        binding.rvHotVideo.adapter = hotVideoAdapter
        hotVideoAdapter.setOnItemClickListener { _, data, _ ->
            this.functionClick(isBought = data.isBought == 1, functionType = FunctionType.VIDEO, functionId = data.id)
        }

        // Nested scroll lets the inner lists scroll with the refresh layout; load-more is off, so
        // pull-down is the only refresh gesture.
        binding.srlVideo.setEnableNestedScroll(true)
        binding.srlVideo.setEnableLoadMore(false)
        binding.srlVideo.setOnRefreshListener {
            viewModel.loadData()
        }

        // Registers the four views whose taps onClick below tells apart by id.
        clickOn(
            binding.tvSearch,
            binding.ivMore,
            binding.tvRecommendVideoMore,
            binding.tvHotVideoMore
        )
    }

    override fun onClick(v: View) {
        // Ids not listed here are ignored.
        when (v.id) {
            R.id.iv_more -> {
                //更多类别
                showPopup(v)
            }
            R.id.tv_search -> {
                // SearchType.VIDEO limits the search screen to videos.
                findNavController().navigate(
                    MainGraphDirections.actionGlobalSearchFragment(
                        SearchType.VIDEO
                    )
                )
            }
            R.id.tv_recommend_video_more -> {
                findNavController().navigate(MainGraphDirections.actionGlobalVideoRecommendFragment())
            }
            R.id.tv_hot_video_more -> {
                findNavController().navigate(MainGraphDirections.actionGlobalVideoHotFragment())
            }
        }
    }

    /**
     * Builds a new bubble popup on each tap, anchored to v and offset from it; isDestroyOnDismiss
     * frees it on close, so no popup instance is kept between taps.
     */
    private fun showPopup(v: View) {
        //气泡样式
        val popup = object : BubbleAttachPopupView(requireContext()) {

            override fun getImplLayoutId(): Int = R.layout.popup_video_bubble_attach

            override fun onCreate() {
                super.onCreate()
                setBubbleBgColor(this@VideoFragment.getColorCompat(R.color.md_white))
                setBubbleRadius(resources.getDimensionPixelSize(R.dimen.corner_small))
                setBubbleShadowColor(this@VideoFragment.getColorCompat(R.color.md_black_16))
                setBubbleShadowSize(resources.getDimensionPixelSize(R.dimen.dp_4))
                setArrowWidth(resources.getDimensionPixelSize(R.dimen.dp_10))
                setArrowHeight(resources.getDimensionPixelSize(R.dimen.dp_6))
                // popupImplView is the layout inflated from getImplLayoutId, bound here to reach
                // its two entries.
                val binding = PopupVideoBubbleAttachBinding.bind(popupImplView)
                binding.tvHistory.setOnClickListener {
                    // Dismisses first, so the popup closes even when needLogin stops the
                    // navigation to history.
                    dismiss()
                    if (needLogin()) return@setOnClickListener
                    findNavController().navigate(
                        MainGraphDirections.actionGlobalVideoHistoryFragment()
                    )
                }
                binding.tvMore.setOnClickListener {
                    // The category graph opens without a login check, unlike history.
                    dismiss()
                    findNavController().navigate(MainGraphDirections.actionGlobalVideoCategoryGraph())
                }
            }
        }
        //显示
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .hasShadowBg(false)
            .isLightStatusBar(true)
            .atView(v)
            .offsetY(resources.getDimensionPixelSize(R.dimen.v_spacing_smaller))
            .offsetX(resources.getDimensionPixelSize(R.dimen.dp_6))
            .popupAnimation(PopupAnimation.ScaleAlphaFromRightTop)
            .asCustom(popup)
            .show()
    }
}
