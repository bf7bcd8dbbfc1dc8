/*
 * Drives the exam screen for one lesson, which shows a practice progress bar, the last mock exam
 * score, a real-mock image, an image carousel and two widget lists. LessonExamViewModel is built
 * from the lessonId and lessonType arguments and exposes flows. initData collects those flows
 * while the view is at least STARTED and pushes them into the views and adapters. Taps on the
 * carousel, practice and mock cards call functionClick directly. The real-mock tap first asks
 * RenewalProductViewModel about the user's renewal and then acts on the event it emits back. A
 * touch listener on the paid list tells its parents not to intercept while a gesture is under way.
 */
package com.brilavio.carjiji.exam.common.ui.fragment

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.grzegorzojdana.spacingitemdecoration.Spacing
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration
import com.dorritix.extensions.clickOn
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnBannerListener
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.app.MyApp
import com.brilavio.carjiji.common.db.Exam
import com.brilavio.carjiji.common.model.CarouselItem
import com.brilavio.carjiji.common.ui.fragment.base.BaseRefreshViewModelFragment
import com.brilavio.carjiji.common.ui.fragment.base.FunctionType
import com.brilavio.carjiji.common.viewmodel.RenewalProductUiEvent
import com.brilavio.carjiji.common.viewmodel.RenewalProductViewModel
import com.brilavio.carjiji.databinding.FragmentLessonExamBinding
import com.brilavio.carjiji.exam.common.ui.adapter.WidgetExamAdapter
import com.brilavio.carjiji.exam.common.ui.adapter.WidgetExamPaidAdapter
import com.brilavio.carjiji.exam.common.viewmodel.LessonExamViewModel
import kotlinx.coroutines.launch

/**
 * Implements View.OnClickListener so the three cards registered in initData share the single
 * onClick below.
 */
class LessonExamFragment :
    BaseRefreshViewModelFragment<FragmentLessonExamBinding, LessonExamViewModel>(),
    View.OnClickListener {

    companion object {
        private const val KEY_LESSON_ID = "lessonId"
        private const val KEY_LESSON_TYPE = "lessonType"
        /**
         * Supplies the two arguments that the viewModel factory reads with requireArguments; a
         * fragment built without them throws when the view model is first accessed.
         */
        fun newInstance(lessonId: Int, lessonType: Int) = LessonExamFragment().apply {
            arguments = bundleOf(KEY_LESSON_ID to lessonId, KEY_LESSON_TYPE to lessonType)
        }
    }

    /**
     * Built lazily through the factory on first access, so the arguments are read then and not at
     * construction; Bundle.getInt falls back to 0 for a missing key.
     */
    override val viewModel by viewModels<LessonExamViewModel> {
        LessonExamViewModel.ViewModelFactory(
            requireArguments().getInt(KEY_LESSON_ID),
            requireArguments().getInt(KEY_LESSON_TYPE),
            MyApp.instance
        )
    }

    /**
     * Scoped to this fragment; its renewalEvent answers for the real-mock card are collected in
     * initData.
     */
    private val renewalViewModel: RenewalProductViewModel by viewModels()

    private lateinit var widgetExamAdapter: WidgetExamAdapter

    private lateinit var widgetExamPaidAdapter: WidgetExamPaidAdapter

    /**
     * Gives the base class the SmartRefreshLayout it drives for pull-to-refresh.
     */
    override val refreshLayout: SmartRefreshLayout
        get() = binding.srlLessonExam

    override fun initData() {
        // Each collector runs only while the view lifecycle is at least STARTED, is cancelled when
        // it drops below that and restarts on the next start, so binding is never touched after
        // the view is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Answer to the getUserRenewal call in onClick: CanUse and UnPaid both open the
                // product through functionClick with link type 0 and differ only in the second
                // flag, which mirrors the carousel's isBought == 1 check.
                renewalViewModel.renewalEvent.collect { event ->
                    when (event) {
                        is RenewalProductUiEvent.NeedLogin -> needLogin()
                        is RenewalProductUiEvent.CanUse -> functionClick(
                            0,
                            true,
                            event.productType,
                            event.productId
                        )
                        is RenewalProductUiEvent.UnPaid -> functionClick(
                            0,
                            false,
                            event.productType,
                            event.productId
                        )
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    // Shows done over total, e.g. 12/40, and the same pair becomes the bar's max
                    // and progress, so the bar fills 12 of 40 steps.
                    binding.tvPractice.text = "${it.donePracticeCount}/${it.allPracticeCount}"
                    binding.piPracticeProgress.max = it.allPracticeCount
                    binding.piPracticeProgress.progress = it.donePracticeCount
                    // With no score the description string replaces the score text; a score
                    // becomes both the formatted text and the bar position, with toInt dropping
                    // any fraction.
                    it.lastMockExamScore?.let { score ->
                        binding.tvMockExam.text = getString(R.string.exam_mock_exam_score, score)
                        binding.piMockExamProgress.progress = score.toInt()
                    } ?: run {
                        binding.tvMockExam.text = getString(R.string.exam_mock_exam_desc)
                    }

                    // Only lesson 1 gets exam_real_mock_1; every other lesson shows
                    // exam_real_mock_4.
                    if (it.isLesson1) {
                        binding.ivRealMock.setImageResource(R.drawable.exam_real_mock_1)
                    } else {
                        binding.ivRealMock.setImageResource(R.drawable.exam_real_mock_4)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.carouselItems.collect {
                    // Feeds the carousel adapter, which starts with an empty list, and hides the
                    // banner while there is nothing to show.
                    binding.bannerLessonExam.setDatas(it)
                    binding.bannerLessonExam.visibility =
                        if (it.isEmpty()) View.GONE else View.VISIBLE
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.widgets.collect {
                    // widgetExamAdapter is assigned further down this method, so it must exist
                    // before this block first reaches submitList.
                    widgetExamAdapter.submitList(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.paidWidgets.collect {
                    // The paid list is hidden entirely when it has no widgets.
                    widgetExamPaidAdapter.submitList(it)
                    binding.rvWidgetPaid.visibility =
                        if (it.isEmpty()) View.GONE else View.VISIBLE
                }
            }
        }

        // Each image is loaded with Coil from fullUrl; a tap maps the item's linkType, isBought ==
        // 1, type and cid onto the four functionClick arguments.
        binding.bannerLessonExam
            .setAdapter(object : BannerImageAdapter<CarouselItem>(emptyList()) {
                override fun onBindView(
                    holder: BannerImageHolder,
                    data: CarouselItem,
                    position: Int,
                    size: Int
                ) {
                    holder.imageView.load(data.fullUrl)
                }
            })
            .addBannerLifecycleObserver(viewLifecycleOwner)
            .setIndicator(binding.indicatorLessonExam, false)
            .setOnBannerListener(OnBannerListener<CarouselItem> { data, _ ->
                functionClick(
                    data.linkType, data.isBought == 1,
                    data.type, data.cid
                )
            })

        // The first two Spacing values set the gaps between items, and the Rect pads all four
        // outer edges by dp_15.
        binding.rvWidget.addItemDecoration(
            SpacingItemDecoration(
                Spacing(
                    resources.getDimensionPixelSize(R.dimen.dp_150),
                    resources.getDimensionPixelSize(R.dimen.dp_30),
                    Rect(
                        resources.getDimensionPixelSize(R.dimen.dp_15),
                        resources.getDimensionPixelSize(R.dimen.dp_15),
                        resources.getDimensionPixelSize(R.dimen.dp_15),
                        resources.getDimensionPixelSize(R.dimen.dp_15)
                    )
                )
            )
        )
        widgetExamAdapter = WidgetExamAdapter()
        binding.rvWidget.adapter = widgetExamAdapter
        // Both lists open their cells for the current lesson.
        widgetExamAdapter.setOnItemClickListener { _, widget, _ ->
            widgetClick(widget, viewModel.currentLessonId)
        }

        binding.rvWidgetPaid.addItemDecoration(
            SpacingItemDecoration(
                Spacing(resources.getDimensionPixelSize(R.dimen.dp_5))
            )
        )
        widgetExamPaidAdapter = WidgetExamPaidAdapter()
        binding.rvWidgetPaid.adapter = widgetExamPaidAdapter
        widgetExamPaidAdapter.setOnItemClickListener { _, widget, _ ->
            widgetClick(widget, viewModel.currentLessonId)
        }
        // The listener is a fragment field that can outlive each view, so onDestroyView removes it
        // again to keep one registration per view.
        binding.rvWidgetPaid.addOnItemTouchListener(onItemTouchListener)

        binding.srlLessonExam.setOnRefreshListener {
            // Pull-to-refresh reloads through the view model, and the new values reach the screen
            // via the flows collected above.
            viewModel.loadData()
        }

        // Routes taps on the three cards to onClick below, which tells them apart by view id.
        clickOn(
            this,
            binding.bgPractice,
            binding.bgMockExam,
            binding.ivRealMock,
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bg_mock_exam -> {
                // A value of -1 means there is no mock exam id, so the tap is ignored;
                // practiceBookletId uses the same sentinel.
                if (viewModel.mockExamId == -1) {
                    return
                }
                functionClick(
                    0, true,
                    FunctionType.EXAM,
                    viewModel.mockExamId
                )
            }
            R.id.bg_practice -> {
                if (viewModel.practiceBookletId == -1) {
                    return
                }
                functionClick(
                    0, true,
                    FunctionType.BOOKLET,
                    viewModel.practiceBookletId
                )
            }
            R.id.iv_real_mock -> {
                // Without a loaded real mock exam the tap does nothing; otherwise the answer comes
                // back as a RenewalProductUiEvent handled in initData.
                val exam: Exam = viewModel.realMockExam ?: return
                renewalViewModel.getUserRenewal(exam.price, 3, exam.id, exam.isMock == 1)
            }
        }
    }

    /**
     * Touch-down coordinates, recorded on ACTION_DOWN and compared against on ACTION_MOVE.
     */
    private var startX: Int = 0
    private var startY: Int = 0

    private val onItemTouchListener = object : RecyclerView.OnItemTouchListener {
        // Every branch returns false, so the RecyclerView keeps handling the gesture itself and
        // onTouchEvent below is never routed here; the listener acts only by toggling parent
        // interception.
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = e.x.toInt()
                    startY = e.y.toInt()
                    // As soon as a finger lands, all ancestors are told not to steal the gesture,
                    // so an enclosing scrolling parent does not take over a drag on the paid list.
                    rv.parent?.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> rv.parent?.requestDisallowInterceptTouchEvent(false)
                MotionEvent.ACTION_MOVE -> {
                    val moveX = e.x.toInt()
                    // Direction comes from x alone: a touch down at x=100 that moves to x=140
                    // takes the rightward branch and checks isVisTop, x=60 takes the leftward
                    // branch and checks isVisBottom, and an unchanged x checks neither.
                    if (moveX > startX) {
                        // 右滑，判断是否在顶部
                        if (isVisTop(rv)) {
                            return false
                        }
                    } else if (moveX < startX) {
                        // 左滑，判断是否在底部
                        if (isVisBottom(rv)) {
                            return false
                        }
                    }
                }
            }
            return false
        }

        // Required by the interface; nothing is done here.
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

        }
    }

    override fun onDestroyView() {
        // Pairs with addOnItemTouchListener in initData, so each new view starts with exactly one
        // registration.
        binding.rvWidgetPaid.removeOnItemTouchListener(onItemTouchListener)
        super.onDestroyView()
    }

    /**
     * 判断 RecyclerView 是否滚动到底部
     */
    fun isVisBottom(recyclerView: RecyclerView): Boolean {
        (recyclerView.layoutManager as LinearLayoutManager).run {
            // 最后一个可见 Item 的下标
            val lastVisibleItem = findLastVisibleItemPosition()
            // view 窗口的子对象数量
            val visibleItemCount: Int = childCount
            // 数据项总数
            val itemCount: Int = itemCount
            val scrollState = recyclerView.scrollState

            // True when at least one child is attached and the last visible position is the final
            // item, e.g. 8 items with position 7 visible; the layout manager must be a
            // LinearLayoutManager or the cast throws.
            return (visibleItemCount > 0
                    && lastVisibleItem == itemCount - 1)
        }
    }

    /**
     * 判断 RecyclerView 是否滚动到顶部
     */
    fun isVisTop(recyclerView: RecyclerView): Boolean {
        (recyclerView.layoutManager as LinearLayoutManager).run {
            // 最后一个可见 Item 的下标
            val lastVisibleItem = findLastVisibleItemPosition()
            // view 窗口的子对象数量
            val visibleItemCount: Int = childCount
            // 数据项总数
            val itemCount: Int = itemCount
            val scrollState = recyclerView.scrollState
            // Compares the last visible position with the number of attached children: positions
            // 0-2 shown with 3 children gives 2 < 3, which is true, while after scrolling to
            // positions 5-7 the check 7 < 3 is false; the same LinearLayoutManager cast applies.
            return (visibleItemCount > 0
                    && lastVisibleItem < visibleItemCount)
        }
    }
}
