/*
 * Shows one video product: onCreate asks the view model for the video once per fragment, and four
 * observers started in initData draw the product text, HTML detail, player and recommendations,
 * the detail's expanded height, the scroll position and the not-purchased exit. The view model
 * outlives each view. On every pause it receives whether the video was playing and the position in
 * seconds, and onDestroyView hands it the scroll offset, so a rebuilt view resumes the same video
 * at the same place. playUrl and loadedContent are cleared with the view, so the next view sets up
 * its player and web view again.
 */
package com.brilavio.carjiji.video.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.dp2px
import com.dorritix.extensions.getColorCompat
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.viewLifecycleScope
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.adapter.RecommendProductAdapter
import com.brilavio.carjiji.common.ui.fragment.base.BaseRefreshViewModelAppBarFragment
import com.brilavio.carjiji.common.ui.fragment.base.FunctionType
import com.brilavio.carjiji.databinding.FragmentVideoDetailBinding
import com.brilavio.carjiji.video.viewmodel.VideoDetailViewModel
import kotlinx.coroutines.launch

/**
 * 视频详情：播放、简介、详情和推荐
 */
class VideoDetailFragment :
    BaseRefreshViewModelAppBarFragment<FragmentVideoDetailBinding, VideoDetailViewModel>(),
    View.OnClickListener {

    /**
     * Built anew for each view in initData; onResume, onPause and onDestroyView pass the
     * fragment's lifecycle on to it.
     */
    private lateinit var agentWeb: AgentWeb
    private lateinit var adapter: RecommendProductAdapter
    override val viewModel: VideoDetailViewModel by viewModels()
    override val refreshLayout: SmartRefreshLayout
        get() = binding.srlRecommendProduct
    private val args: VideoDetailFragmentArgs by navArgs()

    /**
     * The URL set up on this view's player; null until the video is loaded and after the view is
     * destroyed.
     */
    private var playUrl: String? = null
    /**
     * The HTML last loaded into this view's web view; each new state is compared with it, and it
     * is cleared in onDestroyView so that a new view loads the detail again.
     */
    private var loadedContent: String? = null

    override fun immersionBar() {
        ImmersionBar.with(this, false)
            .titleBarMarginTop(binding.appBarLayout)
            .statusBarColorInt(getColorCompat(R.color.md_black))
            .statusBarDarkFont(false)
            .navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
            .autoNavigationBarDarkModeEnable(true)
            .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Once per fragment, not per view, so coming back from a recommended item keeps the state.
        lifecycleScope.launchWhenResumed {
            viewModel.getVideoInfo(args.videoId)
        }
    }

    override fun initData() {
        // 视频信息
        viewLifecycleScope.launch {
            initDataObserve1(viewLifecycleOwner, Lifecycle.State.STARTED, viewModel.uiState) { uiState ->
                binding.tvProductTitle.text = uiState.productName
                binding.tvProductDesc.text = uiState.productDesc
                // Without an end date the validity line is hidden rather than showing an empty
                // date.
                if (uiState.productEndAt == null) {
                    binding.tvValidTime.isGone = true
                } else {
                    binding.tvValidTime.isVisible = true
                    binding.tvValidTime.text =
                        getString(R.string.product_buy_receive_coupon_valid_time, uiState.productEndAt)
                }
                // Reloaded only when it changes, not on every page of recommendations.
                if (uiState.productContent.isNotBlank() && uiState.productContent != loadedContent) {
                    loadedContent = uiState.productContent
                    agentWeb.urlLoader.loadDataWithBaseURL(null, uiState.productContent, "text/html", "utf-8", null)
                }
                val url = uiState.fullUrl
                // The player is set up only for a URL this view has not set up yet, so state
                // updates such as recommendation paging do not restart playback; a saved time of
                // 75 seconds, for example, starts the new player at 75000 ms.
                if (url != null && url != playUrl) {
                    playUrl = url
                    binding.videoView.setUp(url, true, uiState.productName)
                    // Resumes where the user last stopped; the play time is kept in seconds.
                    binding.videoView.setSeekOnStart(uiState.lastPlayTime * 1000L)
                    // It was playing when the previous view went away, so it goes on playing.
                    if (viewModel.isPlay) {
                        binding.videoView.startPlayLogic()
                    }
                }
                adapter.submitList(uiState.recommendProducts)
                // The empty hint is visible only while the recommendation list is empty.
                binding.tvEmptyState.isGone = uiState.recommendProducts.isNotEmpty()
            }
        }

        // 详情展开
        viewLifecycleScope.launch {
            initDataObserve2(viewLifecycleOwner, Lifecycle.State.STARTED, viewModel.contentExpand) {
                if (it) {
                    binding.ivArrow.setImageResource(R.drawable.ic_arrow_up)
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: expanded, the web view grows to
                    // its whole content, and collapsed it is clipped to 100 dp.
                    agentWeb.webCreator.webView.layoutParams = FrameLayout.LayoutParams(-1, -2)
                } else {
                    binding.ivArrow.setImageResource(R.drawable.ic_arrow_down)
                    agentWeb.webCreator.webView.layoutParams = FrameLayout.LayoutParams(-1, dp2px(100))
                }
            }
        }

        // 状态保存
        viewLifecycleScope.launch {
            initDataObserve3(viewLifecycleOwner, Lifecycle.State.STARTED, viewModel.lastScrollY) {
                scrollAfterDelay(it)
            }
        }

        // 未购买：离开本页，进入购买页
        viewLifecycleScope.launch {
            initDataObserve4(viewLifecycleOwner, Lifecycle.State.STARTED, viewModel.notPurchasedEvent) {
                // The page is left first, then the video's function is opened with the bought flag
                // false for this video id.
                findNavController().navigateUp()
                needLoginFunctionClick(false, FunctionType.VIDEO, args.videoId)
            }
        }

        // The observers above read agentWeb and adapter; they deliver only from STARTED on.
        agentWeb =
            AgentWeb
                .with(this)
                .setAgentWebParent(binding.webViewContainer, FrameLayout.LayoutParams(-1, -2))
                .closeIndicator()
                .setWebViewClient(object : WebViewClient() {})
                .setWebChromeClient(object : WebChromeClient() {})
                .createAgentWeb()
                .ready()
                .get()
        // A scrollbar size of 0 hides the web view's scrollbars.
        agentWeb.webCreator.webView.setScrollBarSize(0)

        adapter = RecommendProductAdapter()
        binding.rvRecommendProduct.adapter = adapter
        binding.rvRecommendProduct.addItemDecoration(
            MaterialDividerItemDecoration(requireContext(), MaterialDividerItemDecoration.VERTICAL)
        )
        // Only types 1, 2 and 5 map to a function; a click on any other type does nothing. A
        // bought flag of 1 counts as bought, so an item of type 2 with isBought 1 opens as a
        // bought video.
        adapter.setOnItemClickListener { _, item, _ ->
            val type = when (item.type) {
                1 -> FunctionType.BOOKLET
                2 -> FunctionType.VIDEO
                5 -> FunctionType.PACKAGE
                else -> return@setOnItemClickListener
            }
            needLoginFunctionClick(item.isBought == 1, type, item.id)
        }
        // Only the recommendations page; the video itself is loaded once in onCreate.
        binding.srlRecommendProduct.setEnableRefresh(false)
        binding.srlRecommendProduct.setEnableNestedScroll(true)
        binding.srlRecommendProduct.setOnLoadMoreListener {
            // The next page arrives through uiState.recommendProducts, and the first observer
            // submits it to the adapter.
            viewModel.loadRecommendVideoMore()
        }
        binding.tvProductContentLabel.setText(R.string.product_buy_video_content)
        // Arrow clicks reach onClick, which toggles the expand flag in the view model; the
        // contentExpand observer then resizes the web view.
        clickOn(this, binding.ivArrow)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_arrow -> viewModel.toggleExpandContent()
        }
    }

    override fun onResume() {
        super.onResume()
        agentWeb.webLifeCycle.onResume()
        // isPause is set only in onPause, so the video resumes only after this fragment was
        // paused, not on its first resume.
        if (viewModel.isPause) {
            viewModel.isPause = false
            binding.videoView.onVideoResume()
        }
    }

    override fun onPause() {
        agentWeb.webLifeCycle.onPause()
        // Whether it was playing is kept for a new view; the position is saved on every pause.
        viewModel.isPlay = binding.videoView.isInPlayingState
        viewModel.isPause = true
        binding.videoView.onVideoPause()
        // Skipped while no URL is set up on the player, so a view that never loaded the video does
        // not save a position.
        if (playUrl != null) {
            // The player position is in milliseconds and integer division drops the rest: 75400 ms
            // is saved as 75.
            viewModel.lastPlayTime = (binding.videoView.currentPositionWhenPlaying / 1000).toInt()
            viewModel.saveLastPlayTime(args.videoId)
        }
        // The base class's onPause runs only after the player state has been saved.
        super.onPause()
    }

    override fun onDestroyView() {
        // The web view and player are released before the view goes away; the URL and content
        // marks are cleared so a new view starts from scratch.
        agentWeb.webLifeCycle.onDestroy()
        binding.videoView.release()
        playUrl = null
        loadedContent = null
        // Saved while binding is still usable; the lastScrollY observer restores it.
        viewModel.setLastScrollY(binding.scrollView.scrollY)
        super.onDestroyView()
    }
}
