/*
 * Runs a question-answering screen: a ViewPager2 shows one question per page, and a bottom sheet
 * holds a six-column grid overview of every question. The screen collects three view-model flows:
 * the question list, favor changes and answer results. The page-change callback writes
 * viewModel.currentIndex, and the overview, favor and answer handlers read it back, so the view
 * model and this screen share the position. initData must run before any handler touches
 * answerQuestionBinding or behavior, and onDestroyView detaches the callbacks before it drops the
 * binding.
 */
package com.brilavio.carjiji.exam.question.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lxj.xpopup.XPopup
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getDrawableCompat
import com.dorritix.extensions.getMaterialColor
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelAppBarFragment
import com.brilavio.carjiji.databinding.FragmentAnswerQuestionBinding
import com.brilavio.carjiji.exam.question.ui.adapter.QuestionAdapter
import com.brilavio.carjiji.exam.question.ui.adapter.QuestionOverviewAdapter
import com.brilavio.carjiji.exam.question.ui.adapter.QuestionOverviewFooterAdapter
import com.brilavio.carjiji.exam.question.viewmodel.AnswerQuestionViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Subclasses supply type, which picks the overview footer, the visible controls and the favor
 * label. They also supply viewModelClass for QuestionAdapter, and may override delete and
 * handleOnBack.
 */
abstract class AnswerQuestionFragment<VB : ViewBinding, VM : AnswerQuestionViewModel> :
    BaseViewModelAppBarFragment<VB, VM>(), View.OnClickListener {
    /**
     * The mode values that type is compared against throughout the class; any other value shows no
     * footer and changes no control visibility.
     */
    companion object {
        const val TYPE_PRACTICE = 1
        const val TYPE_EXAM = 2
        const val TYPE_FAVOR = 3
        const val TYPE_WRONG = 4
    }

    /**
     * Bound in initData against the subclass's root view and cleared in onDestroyView, so
     * answerQuestionBinding throws if read outside that window.
     */
    private var _answerQuestionBinding: FragmentAnswerQuestionBinding? = null
    protected val answerQuestionBinding: FragmentAnswerQuestionBinding
        get() = _answerQuestionBinding!!

    /**
     * Assigned in initData, so a back press or click handled before then would throw.
     */
    private lateinit var behavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * Replaced with a new instance on every emission of the questions flow.
     */
    private lateinit var questionAdapter: QuestionAdapter<VM>
    private lateinit var questionOverviewAdapter: QuestionOverviewAdapter

    abstract val type: Int

    abstract val viewModelClass: Class<VM>

    /**
     * Returns true only when it collapsed an expanded overview sheet, and false otherwise.
     */
    protected open fun handleOnBack(): Boolean {
        return if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            true
        } else {
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so back presses reach handleOnBack
        // only while the fragment is at least STARTED.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            handleOnBack()
        }
    }

    override fun initData() {
        topAppBarBinding.topAppBar.setNavigationOnClickListener {
            handleOnBack()
        }
        // The subclass layout's root must contain the views of fragment_answer_question for this
        // bind to succeed.
        _answerQuestionBinding = FragmentAnswerQuestionBinding.bind(binding.root)

        behavior = BottomSheetBehavior.from(answerQuestionBinding.clBottomSheet)
        behavior.addBottomSheetCallback(bottomSheetCallback)
        answerQuestionBinding.vpQuestion.registerOnPageChangeCallback(pageChangeCallback)

        questionOverviewAdapter = QuestionOverviewAdapter()

        // Only practice and favorites modes get the extra footer row, whose confirm dialog calls
        // viewModel.clearRecord.
        if (type == TYPE_PRACTICE || type == TYPE_FAVOR) {
            val footerAdapter = QuestionOverviewFooterAdapter {
                XPopup.Builder(requireContext())
                    .isDestroyOnDismiss(true)
                    .asConfirm(
                        getString(R.string.practice_clear_record_title),
                        getString(R.string.practice_clear_record_message),
                        getString(R.string.action_cancel),
                        getString(R.string.action_clear),
                        { viewModel.clearRecord() },
                        null,
                        false,
                        R.layout.popup_confirm
                    )
                    .show()
            }
            // The overview items come first and the footer comes last, which the span lookup below
            // relies on.
            val concatAdapter = ConcatAdapter(questionOverviewAdapter, footerAdapter)
            answerQuestionBinding.rvQuestionOverview.adapter = concatAdapter
            val gridLayoutManager = GridLayoutManager(requireContext(), 6).apply {
                // The footer (last item) takes the whole row
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // With 20 questions plus the footer, the adapter holds 21 items, so
                        // position 20 spans all 6 columns and each question cell spans 1.
                        return if (position == concatAdapter.itemCount - 1) 6 else 1
                    }
                }
            }
            answerQuestionBinding.rvQuestionOverview.layoutManager = gridLayoutManager
            // A single placeholder item is what makes the footer row appear at all.
            footerAdapter.submitList(listOf(""))
        } else {
            answerQuestionBinding.rvQuestionOverview.adapter = questionOverviewAdapter
            val gridLayoutManager = GridLayoutManager(requireContext(), 6)
            answerQuestionBinding.rvQuestionOverview.layoutManager = gridLayoutManager
        }

        // Tapping a cell jumps to that question without animation, then collapses the sheet.
        questionOverviewAdapter.setOnItemClickListener { _, _, position ->
            answerQuestionBinding.vpQuestion.setCurrentItem(position, false)
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        val questionsFlow = viewModel.questions
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection restarts each time the view returns to STARTED, and each emission
                // rebuilds the pager adapter before restoring the saved position.
                questionsFlow.collect { questions ->
                    questionAdapter = QuestionAdapter(this@AnswerQuestionFragment, viewModelClass)
                    answerQuestionBinding.vpQuestion.adapter = questionAdapter
                    questionAdapter.update(questions)
                    questionOverviewAdapter.update(questions)
                    if (questions.isEmpty()) {
                        setFavorStatus(false)
                        // With no questions the index reads 0/0 and the star shows as not favored.
                        setIndexStatus(0, 0)
                    } else {
                        val currentIndex = viewModel.currentIndex
                        answerQuestionBinding.vpQuestion.setCurrentItem(currentIndex, false)
                        // This reads questions.value rather than the collected list, and indexes
                        // it with currentIndex, which must be inside the list's bounds.
                        setFavorStatus(viewModel.questions.value[currentIndex].favor)
                        setIndexStatus(currentIndex + 1, viewModel.questions.value.size)
                    }
                }
            }
        }

        val favorStatusFlow = viewModel.favorStatus
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                favorStatusFlow.collect { pair ->
                    if (pair.first == answerQuestionBinding.vpQuestion.currentItem) {
                        setFavorStatus(pair.second)
                    }
                }
            }
        }

        val answerStatusFlow = viewModel.answerStatus
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                answerStatusFlow.collect { triple ->
                    questionOverviewAdapter.notifyItemChanged(viewModel.currentIndex)
                    answerQuestionBinding.tvRight.text = triple.second.toString()
                    answerQuestionBinding.tvWrong.text = triple.third.toString()
                    if (triple.first) {
                        // When triple.first is set the pager moves to the next page; on the last
                        // page ViewPager2 clamps the target and stays put.
                        answerQuestionBinding.vpQuestion.setCurrentItem(answerQuestionBinding.vpQuestion.currentItem + 1, true)
                    }
                }
            }
        }

        // Delete is shown only in favorites and wrong modes, favor is hidden only in favorites
        // mode, and submit is shown only in exam mode.
        when (type) {
            TYPE_PRACTICE -> {
                answerQuestionBinding.ivDelete.isGone = true
                answerQuestionBinding.tvFavor.isVisible = true
                answerQuestionBinding.btnSubmitExam.isGone = true
            }
            TYPE_EXAM -> {
                answerQuestionBinding.ivDelete.isGone = true
                answerQuestionBinding.tvFavor.isVisible = true
                answerQuestionBinding.btnSubmitExam.isVisible = true
            }
            TYPE_FAVOR -> {
                answerQuestionBinding.ivDelete.isVisible = true
                answerQuestionBinding.tvFavor.isGone = true
                answerQuestionBinding.btnSubmitExam.isGone = true
            }
            TYPE_WRONG -> {
                answerQuestionBinding.ivDelete.isVisible = true
                answerQuestionBinding.tvFavor.isVisible = true
                answerQuestionBinding.btnSubmitExam.isGone = true
            }
        }

        // Routes taps on these four views to onClick.
        clickOn(
            this,
            answerQuestionBinding.ivDelete,
            answerQuestionBinding.tvFavor,
            answerQuestionBinding.tvIndex,
            answerQuestionBinding.bgScrim
        )
    }

    /**
     * The star is filled and orange when favored, and an outline in the secondary text color when
     * not. Only practice mode adds a text label; every other mode clears it.
     */
    private fun setFavorStatus(favor: Boolean) {
        when (favor) {
            true -> {
                val drawable = getDrawableCompat(R.drawable.ic_round_star_16)
                // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds
                // are set to its minimum size.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                drawable.setTint(getMaterialColor(R.attr.mdOrange))
                answerQuestionBinding.tvFavor.setCompoundDrawables(drawable, null, null, null)
                when (type) {
                    TYPE_PRACTICE -> answerQuestionBinding.tvFavor.setText(R.string.practice_favored)
                    TYPE_EXAM, TYPE_FAVOR, TYPE_WRONG -> {
                        answerQuestionBinding.tvFavor.text = ""
                    }
                }
            }
            false -> {
                val drawable = getDrawableCompat(R.drawable.ic_round_star_outline_16)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                drawable.setTint(getMaterialColor(android.R.attr.textColorSecondary))
                answerQuestionBinding.tvFavor.setCompoundDrawables(drawable, null, null, null)
                when (type) {
                    TYPE_PRACTICE -> answerQuestionBinding.tvFavor.setText(R.string.practice_favor)
                    TYPE_EXAM, TYPE_FAVOR, TYPE_WRONG -> {
                        answerQuestionBinding.tvFavor.text = ""
                    }
                }
            }
        }
    }

    /**
     * Builds "current/all" with the current number in bold. For current 3 and all 20, "3" covers
     * 0..1 with bold and color spans, and "/20" covers 1..4 with a color span only.
     */
    private fun setIndexStatus(current: Int, all: Int) {
        val sb = SpannableStringBuilder()
        val currentColorSpan = ForegroundColorSpan(getMaterialColor(android.R.attr.textColorSecondary))
        val colorStart = sb.length
        val boldSpan = StyleSpan(Typeface.BOLD)
        val boldStart = sb.length
        sb.append(current.toString())
        sb.setSpan(boldSpan, boldStart, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        sb.setSpan(currentColorSpan, colorStart, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val allColorSpan = ForegroundColorSpan(getMaterialColor(android.R.attr.textColorSecondary))
        val allStart = sb.length
        sb.append("/$all")
        sb.setSpan(allColorSpan, allStart, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        answerQuestionBinding.tvIndex.text = SpannedString(sb)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_delete -> {
                delete()
            }
            R.id.tv_favor -> {
                // When needLogin reports true, the favor request is dropped here.
                if (needLogin()) return
                // The new state comes back through favorStatus, which updates the star.
                viewModel.favor(answerQuestionBinding.vpQuestion.currentItem)
            }
            // Tapping the index toggles the overview sheet between expanded and collapsed.
            R.id.tv_index -> {
                if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            R.id.bg_scrim -> {
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    /**
     * Does nothing by default; ivDelete, the view that calls it, is visible only in favorites and
     * wrong modes.
     */
    open fun delete() {

    }

    /**
     * Keeps viewModel.currentIndex in step with the visible page, because the overview, answer and
     * favor handlers read that field.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewModel.currentIndex = position
            // The position must be valid in questions.value, or this lookup throws.
            setFavorStatus(viewModel.questions.value[position].favor)
            setIndexStatus(position + 1, viewModel.questions.value.size)
        }
    }

    /**
     * On expanding, the sheet shows the scrim, scrolls the grid so the current question is at the
     * top and marks it selected. On collapsing, it hides the scrim.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    answerQuestionBinding.bgScrim.visibility = View.VISIBLE
                    // Both branches in initData install a GridLayoutManager, so this cast holds.
                    val gridLayoutManager = answerQuestionBinding.rvQuestionOverview.layoutManager as GridLayoutManager
                    gridLayoutManager.scrollToPositionWithOffset(viewModel.currentIndex, 0)
                    questionOverviewAdapter.selectItem(viewModel.currentIndex, true)
                }
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    answerQuestionBinding.bgScrim.visibility = View.GONE
                }
                else -> {}
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }
    }

    override fun onStop() {
        // Saves progress before super so the view model still holds the current state when the
        // fragment stops.
        viewModel.saveLastStatus()
        super.onStop()
    }

    override fun onDestroyView() {
        // The callbacks are removed before the binding is cleared so that neither can run against
        // a destroyed view.
        behavior.removeBottomSheetCallback(bottomSheetCallback)
        answerQuestionBinding.vpQuestion.unregisterOnPageChangeCallback(pageChangeCallback)
        _answerQuestionBinding = null
        super.onDestroyView()
    }
}
