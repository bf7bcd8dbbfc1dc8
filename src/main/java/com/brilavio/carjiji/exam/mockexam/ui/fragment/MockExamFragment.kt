/*
 * Runs the timed mock exam on top of the shared answer-question screen, loading the exam's
 * questions once the fragment is first resumed. Four collectors, one each for countdown ticks, the
 * failing-score event, the submit-finished event and the pause state, drive the countdown label,
 * toasts, dialogs and navigation to the result screen. Every confirm dialog here first calls
 * stopCountDown, and each of its buttons then either restarts the countdown, submits, gives up or
 * leaves, so the timer does not run while a dialog is open. A finished submission always leaves
 * through the result navigation.
 */
package com.brilavio.carjiji.exam.mockexam.ui.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.formatTime
import com.dorritix.extensions.getDrawableCompat
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.toast
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.view.CenterImageSpan
import com.brilavio.carjiji.databinding.FragmentMockExamBinding
import com.brilavio.carjiji.exam.mockexam.viewmodel.MockExamCountDownEvent
import com.brilavio.carjiji.exam.mockexam.viewmodel.MockExamViewModel
import com.brilavio.carjiji.exam.question.ui.fragment.AnswerQuestionFragment
import kotlinx.coroutines.launch

/**
 * Supplies its own view model class and binding to the shared base fragment and handles the
 * exam-only clicks, back handling and countdown display.
 */
class MockExamFragment : AnswerQuestionFragment<FragmentMockExamBinding, MockExamViewModel>() {

    override val viewModelClass: Class<MockExamViewModel> = MockExamViewModel::class.java

    /**
     * Navigation arguments for this destination; only examId is read, to choose which exam's
     * questions to load.
     */
    private val args: MockExamFragmentArgs by navArgs()
    override val type: Int
        get() = 2

    override fun immersionBar() {
        ImmersionBar.with(this, false)
            .titleBar(topAppBarBinding.topAppBar)
            .statusBarColorInt(getMaterialColor(R.attr.colorSurface))
            .navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
            .autoDarkModeEnable(true)
            .init()
    }

    override val viewModel: MockExamViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation rather than per view, so a recreated view does not
        // reload the questions; the load waits until the fragment is resumed.
        lifecycleScope.launchWhenResumed {
            viewModel.getQuestions(args.examId)
        }
    }

    /**
     * Returns true in every path, so back is always consumed here: either the base fragment
     * handled it, or the exit dialog takes over.
     */
    override fun handleOnBack(): Boolean {
        if (super.handleOnBack()) {
            return true
        }
        // Pauses the timer while the exit dialog is open; the second callback restarts it if the
        // user stays.
        viewModel.stopCountDown()
        // The unanswered count shown is allCount minus right minus wrong, e.g. 100 - 60 - 10 = 30
        // still to answer.
        val allCount = viewModel.allCount
        val rightCount = viewModel.rightCount
        val wrongCount = viewModel.wrongCount
        // Outside taps and back presses cannot dismiss the dialog, so the user must pick a button
        // and the timer cannot stay paused by accident.
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asConfirm(
                "退出考试",
                "您还有 ${allCount - rightCount - wrongCount} 题未做",
                "继续答题",
                "退出",
                {
                    // Leaving through this button does not restart the countdown.
                    findNavController().navigateUp()
                },
                {
                    viewModel.startCountDown()
                },
                false,
                R.layout.popup_confirm
            ).show()
        return true
    }

    override fun initData() {
        super.initData()
        // Each flow is collected only while the view lifecycle is at least STARTED
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                // Collection restarts each time the view returns to STARTED and is cancelled below
                // it, so UI updates never touch a stopped view.
                owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Every tick rewrites the label with the event's time string before the event
                    // type decides any extra action.
                    viewModel.countDownEvent.collect { event ->
                        binding.tvCountDown.text = getString(
                            R.string.mock_exam_count_down,
                            event.timeStr
                        )
                        when (event) {
                            is MockExamCountDownEvent.Normal -> {
                            }
                            is MockExamCountDownEvent.AlmostOver -> {
                                // AlmostOver only adds a toast; the label has already been updated
                                // above.
                                toast(R.string.mock_exam_count_down_almost_over)
                            }
                            is MockExamCountDownEvent.Over -> {
                                // When time runs out the exam is submitted with no confirmation;
                                // the result navigation follows from submitFinish.
                                viewModel.submitExam()
                            }
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.failEvent.collect {
                        // The timer is halted before the failing-score dialog; it restarts only if
                        // the user chooses to keep answering.
                        viewModel.stopCountDown()
                        // The event's first value is shown as the wrong-answer count and its
                        // second as the score.
                        XPopup.Builder(requireContext())
                            .isDestroyOnDismiss(true)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .asConfirm(
                                "考试不及格",
                                "您已答错 ${it.first} 题，考试得分 ${it.second}",
                                "继续答题",
                                "现在交卷",
                                {
                                    viewModel.submitExam()
                                },
                                {
                                    viewModel.startCountDown()
                                },
                                false,
                                R.layout.popup_confirm
                            )
                            .show()
                    }
                }
            }
        }

        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each finish event carries everything the result screen needs, passed as
                    // navigation arguments in the order the action declares them.
                    viewModel.submitFinish.collect {
                        findNavController().navigate(
                            MockExamFragmentDirections.actionMockExamFragmentToMockExamResultFragment(
                                it.lessonId,
                                it.score,
                                it.isPass,
                                it.useTime,
                                it.answerCount,
                                it.wrongCount
                            )
                        )
                    }
                }
            }
        }

        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Paused shows the play icon and running shows the pause icon, so the icon
                    // names the action a tap would take.
                    viewModel.isPause.collect {
                        if (it) {
                            binding.tvCountDown.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.ic_round_play_circle_outline_24,
                                0,
                                0,
                                0
                            )
                        } else {
                            binding.tvCountDown.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.ic_round_pause_circle_outline_24,
                                0,
                                0,
                                0
                            )
                        }
                    }
                }
            }
        }

        // Tints whichever icon the pause collector sets with the primary text colour.
        binding.tvCountDown.compoundDrawableTintList =
            ColorStateList.valueOf(getMaterialColor(android.R.attr.textColorPrimary))
        // Routes taps on the countdown label and the submit button to onClick below.
        clickOn(binding.tvCountDown, answerQuestionBinding.btnSubmitExam)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_submit_exam -> {
                // Pausing before the dialog keeps the remaining time shown in it fixed while the
                // user decides.
                viewModel.stopCountDown()
                XPopup.Builder(requireContext())
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asConfirm(
                        "考试不及格",
                        "剩余时间 ${formatTime(viewModel.remainSeconds)}",
                        "继续答题",
                        "现在交卷",
                        {
                            viewModel.submitExam()
                        },
                        {
                            viewModel.startCountDown()
                        },
                        false,
                        R.layout.popup_confirm
                    ).show()
            }
            // Tapping the countdown pauses the exam and shows progress as answered over total,
            // e.g. 60 right plus 10 wrong out of 100 gives 70/100.
            R.id.tv_count_down -> {
                viewModel.stopCountDown()
                XPopup.Builder(requireContext())
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asConfirm(
                        "当前做题进度${viewModel.rightCount + viewModel.wrongCount}/${viewModel.allCount}题",
                        SpannedString(
                            SpannableStringBuilder().apply {
                                // Builds the dialog body with a clock image ahead of the
                                // remaining-time text.
                                val span = CenterImageSpan(requireContext(), getDrawableCompat(R.drawable.ic_time).toBitmap())
                                // On the new, empty builder start is 0, so after one space is
                                // appended the span covers exactly [0, 1) and the image replaces
                                // that space.
                                val start = length
                                append(" ")
                                setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                append("倒计时 ${formatTime(viewModel.remainSeconds)}")
                            }
                        ),
                        "放弃本次考试",
                        "继续考试",
                        {
                            // The first callback resumes the countdown.
                            viewModel.startCountDown()
                        },
                        {
                            // The second callback gives up the exam and then leaves the screen,
                            // without going to the result page.
                            viewModel.giveUpUserExam()
                            findNavController().navigateUp()
                        },
                        false,
                        R.layout.popup_confirm
                    ).show()
            }
            else -> {
                // Clicks not handled here fall through to the shared answer-question handling.
                super.onClick(view)
            }
        }
    }
}
