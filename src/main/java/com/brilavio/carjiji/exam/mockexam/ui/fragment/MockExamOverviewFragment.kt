/*
 * Shows the mock exam rules screen for the exam whose id arrives in the navigation arguments, and
 * starts or resumes that exam. initData starts two collectors on the view lifecycle: one redraws
 * the page from the view model's uiState, the other turns its uiEvent values into navigation or a
 * confirm dialog. The exam info is requested only after both collectors are launched. Clicks go to
 * the view model or navigate back, and the view model's answers return through uiEvent.
 */
package com.brilavio.carjiji.exam.mockexam.ui.fragment

import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.load
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getDrawableCompat
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.app.Sp
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelAppBarFragment
import com.brilavio.carjiji.common.ui.view.CenterImageSpan
import com.brilavio.carjiji.databinding.FragmentMockExamOverviewBinding
import com.brilavio.carjiji.exam.mockexam.viewmodel.MockExamOverviewUiEvent
import com.brilavio.carjiji.exam.mockexam.viewmodel.MockExamOverviewViewModel
import kotlinx.coroutines.launch

/**
 * 模拟考试考核须知页面
 */
class MockExamOverviewFragment :
    BaseViewModelAppBarFragment<FragmentMockExamOverviewBinding, MockExamOverviewViewModel>(),
    View.OnClickListener {

    /**
     * The examId read here is passed to getExamInfo at the end of initData.
     */
    private val args by navArgs<MockExamOverviewFragmentArgs>()
    override val viewModel by viewModels<MockExamOverviewViewModel>()

    override fun immersionBar() {
        // The status bar area is padded by statusBarView, and the navigation bar is transparent
        // with dark icons.
        ImmersionBar.with(this, false)
            .statusBarView(binding.statusBarView)
            .transparentNavigationBar()
            .navigationBarDarkIcon(true)
            .init()
    }

    override fun initData() {

        // repeatOnLifecycle cancels collection below STARTED and restarts it on return, so the
        // binding is never touched while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    // Each state emission rewrites every field; the pass standard string takes
                    // fullMark first, then passMark.
                    topAppBarBinding.topAppBar.title = it.title
                    binding.tvLesson.text = it.lessonName
                    binding.tvQuestionCount.text =
                        getString(R.string.mock_exam_overview_question_count ,it.questionCount)
                    binding.tvExamTime.text = getString(R.string.mock_exam_overview_exam_time ,it.examTime)
                    binding.tvPassStandard.text = getString(R.string.mock_exam_overview_pass_standard ,it.fullMark ,it.passMark)
                    // The avatar comes from Sp rather than uiState, so it refreshes only when a
                    // new state is emitted; a failed load shows ic_avatar.
                    binding.ivUserAvatar.load(Sp.user?.avatar) {
                        placeholder(R.drawable.ic_avatar)
                        error(R.drawable.ic_avatar)
                    }
                    binding.tvUserName.text =
                        when {
                            // A logged-in user with no nickname gets empty text, and a logged-out
                            // user sees the login tip.
                            Sp.isLogin -> Sp.user?.nickname ?: ""
                            else -> getString(R.string.exam_not_login_tips)
                        }
                }
            }
        }

        // 处理ui事件
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only the three event types below are handled; any other event is ignored by the
                // else branch.
                viewModel.uiEvent.collect {
                    when (it) {
                        is MockExamOverviewUiEvent.IncompleteNormalMock -> {
                            // The title shows progress, e.g. completeCount 3 and allCount 100 give
                            // "当前做题进度3/100题"; the popup is destroyed when dismissed.
                            XPopup.Builder(requireContext())
                                .isDestroyOnDismiss(true)
                                .asConfirm(
                                    "当前做题进度${it.completeCount}/${it.allCount}题",
                                    SpannedString(SpannableStringBuilder().apply {
                                            // The image span needs a placeholder character: start
                                            // is taken before the single space is appended, so in
                                            // an empty builder the span covers 0..1 and the
                                            // countdown text follows.
                                            val span = CenterImageSpan(requireContext() , getDrawableCompat(R.drawable.ic_time).toBitmap())
                                            val start = length
                                            append(" ")
                                            // INCLUSIVE_EXCLUSIVE keeps text inserted at the start
                                            // inside the span but leaves the appended countdown
                                            // outside it.
                                            setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                            append("倒计时 ${it.remainTime}")
                                        }
                                    ),
                                    "放弃本次考试",
                                    "继续考试",
                                    {
                                        // 继续考试
                                        findNavController().navigate(
                                            MockExamOverviewFragmentDirections.actionMockExamOverviewFragmentToMockExamFragment(
                                                it.examId
                                            )
                                        )
                                    },
                                    {
                                        // 放弃本次考试
                                        viewModel.giveUpUserExam()
                                        // Both buttons open the same exam with the same examId;
                                        // abandoning only differs in calling giveUpUserExam first.
                                        // The false argument keeps the cancel button visible.
                                        findNavController().navigate(
                                            MockExamOverviewFragmentDirections.actionMockExamOverviewFragmentToMockExamFragment(
                                                it.examId
                                            )
                                        )
                                    },false , R.layout.popup_confirm
                                ).show()
                        }

                        is MockExamOverviewUiEvent.NewNormalMock -> {
                            // A new exam has no earlier progress, so it opens directly with no
                            // dialog.
                            findNavController().navigate(
                                MockExamOverviewFragmentDirections.actionMockExamOverviewFragmentToMockExamFragment(
                                    it.examId
                                )
                            )
                        }

                        is MockExamOverviewUiEvent.Transcript -> {
                            // The transcript is opened through a global action keyed by lessonId,
                            // not by examId.
                            findNavController().navigate(
                                MockExamOverviewFragmentDirections.actionGlobalTranscriptFragment(
                                    it.lessonId
                                )
                            )
                        }

                        else -> {}
                    }
                }
            }
        }

        // This fragment is the click listener for all three views, and onClick sorts them by id.
        clickOn(this, binding.tvTranscript, binding.btnBack, binding.btnStart)

        viewModel.getExamInfo(args.examId)
    }

    /**
     * Only the back button acts locally; the other clicks ask the view model, which replies
     * through uiEvent.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_transcript -> {
                // 查看成绩单
                viewModel.gotoTranscript()
            }

            R.id.btn_back -> {
                findNavController().navigateUp()
            }

            R.id.btn_start -> {
                // The result comes back as an IncompleteNormalMock or NewNormalMock event.
                viewModel.startExam()
            }
        }
    }
}
