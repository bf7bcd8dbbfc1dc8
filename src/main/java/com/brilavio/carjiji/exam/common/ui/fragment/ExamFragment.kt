/*
 * Shows the exam tab as a row of lesson tabs over a ViewPager2 whose pages are built from the view
 * model's lessons flow. While the view is STARTED, each non-empty lesson list refills the adapter,
 * rebuilds the TabLayoutMediator and reapplies any pending lesson position. That position comes
 * from a sticky SwitchLessonNavEvent and is shared between the event handler and the flow
 * collector through lessonPosition. The search button navigates to search, and the more button
 * opens a bubble menu that leads to the bought-record and sync screens.
 */
package com.brilavio.carjiji.exam.common.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.dorritix.extensions.FlowBus
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getColorCompat
import com.dorritix.extensions.getMaterialAttr
import com.dorritix.extensions.getMaterialColor
import com.brilavio.carjiji.MainGraphDirections
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.db.Lesson
import com.brilavio.carjiji.common.event.SwitchLessonNavEvent
import com.brilavio.carjiji.common.ui.fragment.base.BasePopupViewModelFragment
import com.brilavio.carjiji.common.viewmodel.SearchType
import com.brilavio.carjiji.databinding.FragmentExamBinding
import com.brilavio.carjiji.databinding.ItemTabBinding
import com.brilavio.carjiji.databinding.PopupExamBubbleAttachBinding
import com.brilavio.carjiji.exam.common.viewmodel.ExamViewModel
import kotlinx.coroutines.launch

class ExamFragment : BasePopupViewModelFragment<FragmentExamBinding, ExamViewModel>(), View.OnClickListener {

    /**
     * The view model is scoped to this fragment.
     */
    override val viewModel: ExamViewModel by viewModels()

    override fun getCurrentDestinationId(): Int = R.id.navigation_exam

    override fun immersionBar() {
        // Both system bars take the surface colour, and the top app bar is registered as the title
        // bar so it sits below the status bar.
        ImmersionBar.with(this, false).apply {
            titleBar(binding.topAppBar)
            statusBarColorInt(getMaterialColor(R.attr.colorSurface))
            navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
            autoDarkModeEnable(true)
            init()
        }
    }

    /**
     * Sets up collection of the lessons flow, styling on tab selection, the sticky lesson-switch
     * event and click routing.
     */
    override fun initData() {
        val lessons = viewModel.lessons
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                lessons.collect { newLessons ->
                    if (newLessons.isEmpty()) return@collect
                    // The old mediator is detached before the data changes, because
                    // TabLayoutMediator refuses a second attach and a new one is attached below.
                    tabMediator?.detach()
                    // The adapter is created on the first non-empty list. Its lifecycle is the
                    // view lifecycle, so it must be built here and not earlier.
                    if (binding.vpLesson.adapter == null) {
                        val fragmentAdapter = FragmentAdapter(this@ExamFragment)
                        fragmentAdapter.setData(newLessons)
                        binding.vpLesson.adapter = fragmentAdapter
                        fragmentAdapter.notifyDataSetChanged()
                    } else {
                        (binding.vpLesson.adapter as FragmentAdapter).apply {
                            setData(newLessons)
                            notifyDataSetChanged()
                        }
                    }
                    if (newLessons.isNotEmpty()) {
                        // The lambda captures this emission's list, so tab titles index newLessons
                        // by page position.
                        tabMediator = TabLayoutMediator(binding.tabsLesson, binding.vpLesson) { tab, position ->
                            tab.customView = getTabView(newLessons[position].name)
                        }.apply { attach() }
                        // The pages now exist, so a position that arrived before them can finally
                        // pass the range check.
                        selectLessonTab()
                    }
                }
            }
        }
        binding.tabsLesson.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Only TextView custom views are restyled; any other tab view is left unchanged.
                when (val customView = tab.customView) {
                    is TextView -> {
                        customView.run {
                            TextViewCompat.setTextAppearance(
                                this,
                                context.getMaterialAttr(R.attr.textAppearanceBodyLarge)
                            )
                            setTextColor(getMaterialColor(android.R.attr.textColorPrimary))
                            // Fake bold changes only the paint, so the text appearance set just
                            // above stays in effect.
                            paint.isFakeBoldText = true
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                when (val customView = tab.customView) {
                    is TextView -> {
                        customView.run {
                            TextViewCompat.setTextAppearance(
                                this,
                                context.getMaterialAttr(R.attr.textAppearanceBodyMedium)
                            )
                            setTextColor(getMaterialColor(android.R.attr.textColorSecondary))
                            paint.isFakeBoldText = false
                        }
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // The home page's lesson shortcuts post this sticky, as this tab is created after it. The
        // position waits for the tabs, and is used up once selected.
        FlowBus.observeSticky<SwitchLessonNavEvent>(viewLifecycleOwner, Lifecycle.State.STARTED) {
            // If this arrives before any lessons, the position is kept and selectLessonTab returns
            // early until the collector calls it again.
            lessonPosition = it.position
            selectLessonTab()
        }
        // Taps on both views are routed to onClick below.
        clickOn(this, binding.tvSearch, binding.tvMore)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_more -> showPopup(v)
            // Search opens with SearchType.HOME.
            R.id.tv_search -> findNavController().navigate(MainGraphDirections.actionGlobalSearchFragment(SearchType.HOME))
        }
    }

    /**
     * A value of -1 means no lesson switch is pending.
     */
    private var lessonPosition = -1

    private var tabMediator: TabLayoutMediator? = null

    private fun selectLessonTab() {
        // With 3 lessons the valid range is 0..2, so positions -1 and 3 return here. With no
        // adapter the range is empty.
        if (lessonPosition !in 0 until (binding.vpLesson.adapter?.itemCount ?: 0)) return
        // false jumps straight to the page without smooth scrolling.
        binding.vpLesson.setCurrentItem(lessonPosition, false)
        // a later visit keeps the tab it shows
        FlowBus.postSticky(SwitchLessonNavEvent::class.java, SwitchLessonNavEvent(-1))
    }

    /**
     * The tab view is inflated without a parent, because TabLayout attaches it as the tab's custom
     * view.
     */
    private fun getTabView(tabName: String): View = ItemTabBinding.inflate(layoutInflater).apply {
        tvTab.text = tabName
    }.root

    private fun showPopup(v: View) {
        // A new bubble popup is built on each tap, and isDestroyOnDismiss lets it be discarded
        // after closing.
        val popup = object : BubbleAttachPopupView(requireContext()) {
            override fun getImplLayoutId(): Int = R.layout.popup_exam_bubble_attach

            override fun onCreate() {
                super.onCreate()
                setBubbleBgColor(this@ExamFragment.getColorCompat(R.color.md_white))
                setBubbleRadius(resources.getDimensionPixelSize(R.dimen.corner_small))
                setBubbleShadowColor(this@ExamFragment.getColorCompat(R.color.md_black_16))
                setBubbleShadowSize(resources.getDimensionPixelSize(R.dimen.dp_4))
                setArrowWidth(resources.getDimensionPixelSize(R.dimen.dp_10))
                setArrowHeight(resources.getDimensionPixelSize(R.dimen.dp_6))
                PopupExamBubbleAttachBinding.bind(popupImplView).run {
                    tvBoughtRecord.setOnClickListener {
                        // The menu closes before the login check, so it is gone whether or not
                        // navigation follows.
                        dismiss()
                        if (needLogin()) return@setOnClickListener
                        findNavController().navigate(MainGraphDirections.actionGlobalBoughtRecordFragment())
                    }
                    tvSyncData.setOnClickListener {
                        dismiss()
                        if (needLogin()) return@setOnClickListener
                        findNavController().navigate(MainGraphDirections.actionGlobalSyncDataFragment())
                    }
                }
            }
        }
        // The popup is anchored to the tapped view, has no dimmed background and scales in from
        // the top right.
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .hasShadowBg(false)
            .atView(v)
            .offsetY(resources.getDimensionPixelSize(R.dimen.v_spacing_smaller))
            .offsetX(resources.getDimensionPixelSize(R.dimen.dp_6))
            .popupAnimation(PopupAnimation.ScaleAlphaFromRightTop)
            .asCustom(popup)
            .show()
    }

    /**
     * Pages live in the child fragment manager, so they are tied to this fragment and its view
     * lifecycle.
     */
    private class FragmentAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {

        /**
         * Replaced wholesale by setData; the adapter is never notified from inside.
         */
        private var lessons = emptyList<Lesson>()

        override fun createFragment(position: Int): Fragment {
            // A position outside the list throws here, so the list and the item count must not
            // change between notify calls.
            val lesson = lessons[position]
            // Types 1 and 4 open the exam page, types 2 and 3 the video page
            return when (lesson.type) {
                1, 4 -> LessonExamFragment.newInstance(
                    lesson.id,
                    lesson.type
                )
                2, 3 -> LessonVideoFragment.newInstance(
                    lesson.id,
                    lesson.type
                )
                else -> throw IllegalArgumentException("指定科目不存在")
            }
        }

        /**
         * The page count follows the last list given to setData.
         */
        override fun getItemCount(): Int = lessons.size

        /**
         * Callers must call notifyDataSetChanged afterwards, as initData does.
         */
        fun setData(lessons: List<Lesson>) {
            this.lessons = lessons
        }
    }
}
