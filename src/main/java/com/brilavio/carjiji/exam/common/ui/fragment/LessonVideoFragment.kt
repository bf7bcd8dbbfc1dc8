/*
 * Builds a lesson's video page from five ViewModel flows (tab state, banner items, articles,
 * recommended videos and learn videos), each collected only while the view is at least STARTED.
 * initData registers the collectors and then creates the adapters, banner and click handlers. A
 * collector's first value must not arrive before its adapter is assigned. Tab clicks only call
 * selectTab, and the uiState collector restyles the two tab labels from the result. One touch
 * listener is shared by the article and recommended lists to decide when a horizontal swipe goes
 * to the list and when its parent may take it.
 */
package com.brilavio.carjiji.exam.common.ui.fragment

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.grzegorzojdana.spacingitemdecoration.Spacing
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getMaterialAttr
import com.dorritix.extensions.getMaterialColor
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnBannerListener
import com.brilavio.carjiji.MainGraphDirections
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.app.MyApp
import com.brilavio.carjiji.common.model.CarouselItem
import com.brilavio.carjiji.common.ui.fragment.base.BaseRefreshViewModelFragment
import com.brilavio.carjiji.common.ui.fragment.base.FunctionType
import com.brilavio.carjiji.databinding.FragmentLessonVideoBinding
import com.brilavio.carjiji.exam.common.ui.adapter.ExamVideoAdapter
import com.brilavio.carjiji.exam.common.ui.adapter.ExamVideoHorizontalAdapter
import com.brilavio.carjiji.exam.common.ui.adapter.WidgetArticleAdapter
import com.brilavio.carjiji.exam.common.viewmodel.LessonVideoViewModel
import kotlinx.coroutines.launch

class LessonVideoFragment :
    BaseRefreshViewModelFragment<FragmentLessonVideoBinding, LessonVideoViewModel>(), View.OnClickListener {

    companion object {
        /**
         * Puts both ids into the arguments bundle under the private keys that the viewModel
         * factory reads back. requireArguments throws if a fragment is created without any
         * arguments, and getInt returns 0 for a missing key.
         */
        fun newInstance(lessonId: Int, lessonType: Int) = LessonVideoFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_LESSON_ID, lessonId)
                putInt(KEY_LESSON_TYPE, lessonType)
            }
        }

        private const val KEY_LESSON_ID = "lessonId"
        private const val KEY_LESSON_TYPE = "lessonType"
    }

    /**
     * Created lazily on first access, so the arguments must already be set. The factory gets the
     * lesson id, the lesson type and the application instance.
     */
    override val viewModel: LessonVideoViewModel by viewModels {
        LessonVideoViewModel.ViewModelFactory(
            requireArguments().getInt(KEY_LESSON_ID),
            requireArguments().getInt(KEY_LESSON_TYPE),
            MyApp.instance
        )
    }

    private lateinit var widgetArticleAdapter: WidgetArticleAdapter
    private lateinit var recommendVideoAdapter: ExamVideoHorizontalAdapter
    private lateinit var learnVideoAdapter: ExamVideoAdapter

    /**
     * Touch-down coordinates written by onItemTouchListener. Both lists share one listener, so the
     * fields always hold the latest ACTION_DOWN from either list. Only startX is compared during
     * ACTION_MOVE.
     */
    private var startX = 0
    private var startY = 0

    override fun initData() {
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Position 0 emphasises the learn label (BodyLarge, primary colour), and any
                    // other position emphasises the real label. Both labels stay fake-bold in
                    // every state. The colour is set after the text appearance so that any colour
                    // in the appearance does not replace it.
                    viewModel.uiState.collect {
                        if (it.selectedTabPosition == 0) {
                            binding.tvLearnVideo.apply {
                                TextViewCompat.setTextAppearance(
                                    this,
                                    context.getMaterialAttr(R.attr.textAppearanceBodyLarge)
                                )
                                setTextColor(getMaterialColor(android.R.attr.textColorPrimary))
                                paint.isFakeBoldText = true
                            }
                            binding.tvRealVideo.apply {
                                TextViewCompat.setTextAppearance(
                                    this,
                                    context.getMaterialAttr(R.attr.textAppearanceBodyMedium)
                                )
                                setTextColor(getMaterialColor(android.R.attr.textColorTertiary))
                                paint.isFakeBoldText = true
                            }
                        } else {
                            binding.tvLearnVideo.apply {
                                TextViewCompat.setTextAppearance(
                                    this,
                                    context.getMaterialAttr(R.attr.textAppearanceBodyMedium)
                                )
                                setTextColor(getMaterialColor(android.R.attr.textColorTertiary))
                                paint.isFakeBoldText = true
                            }
                            binding.tvRealVideo.apply {
                                TextViewCompat.setTextAppearance(
                                    this,
                                    context.getMaterialAttr(R.attr.textAppearanceBodyLarge)
                                )
                                setTextColor(getMaterialColor(android.R.attr.textColorPrimary))
                                paint.isFakeBoldText = true
                            }
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.carouselItems.collect {
                        // The banner is hidden while the list is empty and shown again on the next
                        // non-empty emission.
                        binding.bannerLessonVideo.setDatas(it)
                        binding.bannerLessonVideo.isVisible = it.isNotEmpty()
                    }
                }
            }
        }

        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.articles.collect {
                        widgetArticleAdapter.submitList(it)
                        // Only the article list is hidden when empty. The two video lists stay
                        // visible with no items.
                        binding.rvArticle.isVisible = it.isNotEmpty()
                    }
                }
            }
        }

        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.recommendVideos.collect {
                        // submitList hands the new list to the adapter, which replaces the
                        // previous content.
                        recommendVideoAdapter.submitList(it)
                    }
                }
            }
        }

        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.learnVideos.collect {
                        learnVideoAdapter.submitList(it)
                    }
                }
            }
        }

        binding.bannerLessonVideo.apply {
            // The adapter starts with no data, and setDatas in the carouselItems collector
            // supplies the items later. Each page queues a Coil request that loads the item's
            // fullUrl into the holder's ImageView.
            setAdapter(object : BannerImageAdapter<CarouselItem>(emptyList()) {
                override fun onBindView(
                    holder: BannerImageHolder,
                    data: CarouselItem,
                    position: Int,
                    size: Int,
                ) {
                    val imageView = holder.imageView
                    val fullUrl = data.fullUrl
                    Coil.imageLoader(imageView.context).enqueue(
                        ImageRequest.Builder(imageView.context)
                            .data(fullUrl)
                            .target(imageView)
                            .build()
                    )
                }
            })
            // Ties the banner to the view's lifecycle owner rather than the fragment's, so it
            // follows the view when the view is destroyed and recreated.
            addBannerLifecycleObserver(viewLifecycleOwner)
            setIndicator(binding.indicatorLessonExam, false)
            setOnBannerListener(object : OnBannerListener<CarouselItem> {
                override fun OnBannerClick(item: CarouselItem, position: Int) {
                    // isBought is treated as true only when it equals 1. Any other value,
                    // including 0, is passed as not bought.
                    functionClick(
                        item.linkType,
                        item.isBought == 1,
                        item.type,
                        item.cid,
                    )
                }
            })
        }

        // Item spacing comes from the dp_5 dimension, converted to whole pixels.
        binding.rvArticle.addItemDecoration(
            SpacingItemDecoration(
                Spacing(resources.getDimensionPixelSize(R.dimen.dp_5))
            )
        )
        widgetArticleAdapter = WidgetArticleAdapter()
        binding.rvArticle.adapter = widgetArticleAdapter
        // Opens the article detail screen for the clicked item's id.
        widgetArticleAdapter.setOnItemClickListener { _, item, _ ->
            findNavController().navigate(
                MainGraphDirections.actionGlobalExamArticleDetailFragment(
                    item.id
                )
            )
        }
        // Lets this list pass horizontal swipes at its edges to the parent, as handled in
        // onItemTouchListener.
        binding.rvArticle.addOnItemTouchListener(onItemTouchListener)

        binding.rvRecommendVideo.addItemDecoration(
            SpacingItemDecoration(Spacing(resources.getDimensionPixelSize(R.dimen.dp_10)))
        )
        this.recommendVideoAdapter = ExamVideoHorizontalAdapter()
        binding.rvRecommendVideo.adapter = recommendVideoAdapter
        // Video clicks go through needLoginFunctionClick with FunctionType.VIDEO, the item id, and
        // isBought == 1 as the purchase flag.
        this.recommendVideoAdapter.setOnItemClickListener { _, item, _ ->
            needLoginFunctionClick(
                item.isBought == 1,
                FunctionType.VIDEO,
                item.id
            )
        }
        binding.rvRecommendVideo.addOnItemTouchListener(onItemTouchListener)

        binding.rvLearnVideo.addItemDecoration(
            SpacingItemDecoration(
                Spacing(
                    resources.getDimensionPixelSize(R.dimen.dp_10),
                    resources.getDimensionPixelSize(R.dimen.dp_10),
                )
            )
        )
        this.learnVideoAdapter = ExamVideoAdapter()
        binding.rvLearnVideo.adapter = this.learnVideoAdapter
        // With no item animator, list updates from submitList are shown without change animations.
        // This list does not get the shared touch listener.
        binding.rvLearnVideo.itemAnimator = null
        this.learnVideoAdapter.setOnItemClickListener { _, item, _ ->
            needLoginFunctionClick(
                item.isBought == 1,
                FunctionType.VIDEO,
                item.id
            )
        }

        // Pull-to-refresh reloads the content through loadData, and the collectors above redraw
        // from the new emissions. refreshLayout exposes the same layout to the base class.
        binding.srlLessonVideo.setOnRefreshListener {
            viewModel.loadData()
        }

        // Clicks on these three views are handled by onClick.
        clickOn(
            binding.tvLearnVideo,
            binding.tvRealVideo,
            binding.tvMoreVideo
        )
    }

    override val refreshLayout: SmartRefreshLayout
        get() = binding.srlLessonVideo

    /**
     * On ACTION_DOWN the listener asks the parent chain not to intercept. On ACTION_MOVE it
     * releases the parent only at an edge. For example, with a down at x=100 and a move to x=140,
     * the move counts as rightward, and the parent may take over if isVisTop is true. On UP or
     * CANCEL the parent is always released.
     */
    private val onItemTouchListener = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(
            rv: RecyclerView,
            e: MotionEvent,
        ): Boolean {
            // Every branch returns false, so the RecyclerView keeps scrolling itself. onTouchEvent
            // is never called for intercepted events and stays empty.
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = e.x.toInt()
                    startY = e.y.toInt()
                    // 告诉父控件，一旦滑动，不要拦截
                    rv.parent?.requestDisallowInterceptTouchEvent(true)
                }
                // x is truncated to Int before it is compared. A move that returns to exactly
                // startX matches neither branch and keeps the parent blocked.
                MotionEvent.ACTION_MOVE -> {
                    val dx = e.x.toInt()
                    if (dx > startX) {
                        // 向右滑动
                        if (isVisTop(rv)) {
                            rv.parent?.requestDisallowInterceptTouchEvent(false)
                            return false
                        }
                    }
                    if (dx < startX) {
                        // 向左滑动
                        if (isVisBottom(rv)) {
                            rv.parent?.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }

                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    rv.parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
            // 正常处理子view的滑动事件
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }
    }

    /**
     * Tab clicks change only ViewModel state. The label styling follows through the uiState
     * collector.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_real_video -> {
                viewModel.selectTab(1)
            }
            R.id.tv_learn_video -> {
                viewModel.selectTab(0)
            }
            // Reads the tab currently held in uiState. Position 0 opens the learn-video screen,
            // and any other position opens the real-video screen, both with currentLessonId.
            R.id.tv_more_video -> {
                if (viewModel.uiState.value.selectedTabPosition == 0) {
                    findNavController().navigate(
                        MainGraphDirections.actionGlobalVideoLearnFragment(
                            viewModel.currentLessonId
                        )
                    )
                } else {
                    findNavController().navigate(
                        MainGraphDirections.actionGlobalVideoRealFragment(
                            viewModel.currentLessonId
                        )
                    )
                }
            }
        }
    }

    /**
     * Detaches the shared listener from both lists before super.onDestroyView, while binding is
     * still used here.
     */
    override fun onDestroyView() {
        binding.rvArticle.removeOnItemTouchListener(onItemTouchListener)
        binding.rvRecommendVideo.removeOnItemTouchListener(onItemTouchListener)
        super.onDestroyView()
    }

    /**
     * 判断是否滚动到顶部
     */
    fun isVisTop(recyclerView: RecyclerView): Boolean {
        // The cast fails with an exception if the list does not use a LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        //获取可视的最后一个view
        val lastItemPosition = layoutManager.findLastVisibleItemPosition()
        val visibleItemCount = layoutManager.childCount
        val itemCount = layoutManager.itemCount
        // 获取Recyclerview滚动状态
        val state = recyclerView.scrollState
        // Returns true when at least one child is attached and the last visible position is below
        // the attached-child count. For example, 3 children with last visible position 2 gives
        // true, and 3 children with last visible position 5 gives false. An empty list gives
        // false.
        return visibleItemCount > 0 && lastItemPosition < visibleItemCount
    }

    //判断是否到底部
    fun isVisBottom(recyclerView: RecyclerView): Boolean {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        //获取可视的最后一个view
        val lastItemPosition = layoutManager.findLastVisibleItemPosition()
        val visibleItemCount = layoutManager.childCount
        val itemCount = layoutManager.itemCount
        // 获取Recyclerview滚动状态
        val state = recyclerView.scrollState
        // Returns true when the last visible position is the final item. For example, 8 items with
        // last visible position 7 gives true. An empty list gives false because it has no
        // children.
        return visibleItemCount > 0 && lastItemPosition == itemCount - 1
    }
}
