/*
 * Shows the outcome of a mock exam from its navigation arguments: the score in green or red, pass
 * or fail text, time used, and answered and wrong counts. Taps on back, transcript, start and the
 * booklet image all reach onClick. Start and the booklet image ask the view model for the lesson's
 * paid booklet. The collector set up in initData then hands each non-null booklet to
 * needLoginFunctionClick, so a request and its result meet only through the view model's event.
 */
package com.brilavio.carjiji.exam.mockexam.ui.fragment

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gyf.immersionbar.ImmersionBar
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getMaterialColor
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelAppBarFragment
import com.brilavio.carjiji.common.ui.fragment.base.FunctionType
import com.brilavio.carjiji.common.viewmodel.PaidBookletViewModel
import com.brilavio.carjiji.databinding.FragmentMockExamResultBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MockExamResultFragment : BaseViewModelAppBarFragment<FragmentMockExamResultBinding, PaidBookletViewModel>(), View.OnClickListener {
    /**
     * Scoped to this fragment, so the booklet event is shared only between this fragment's clicks
     * and its collector.
     */
    override val viewModel: PaidBookletViewModel by viewModels()

    private val args: MockExamResultFragmentArgs by navArgs()

    override fun immersionBar() {
        ImmersionBar.with(this, false).apply {
            statusBarView(binding.statusBarView)
            transparentNavigationBar()
            navigationBarDarkIcon(true)
            init()
        }
    }

    override fun initData() {
        // Open the paid booklet once it has been loaded, while the view is at least started
        val paidBookletEvent = viewModel.paidBookletEvent
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and resumes when it is started
            // again, so no booklet is handled while the view is stopped.
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                paidBookletEvent.collect { booklet ->
                    booklet?.let {
                        needLoginFunctionClick(false, FunctionType.BOOKLET, it.id)
                    }
                }
            }
        }

        // Both branches format the same score, and only the colour and the pass text differ.
        if (args.isPass) {
            binding.tvScore.text = getString(R.string.mock_exam_result_score, args.score)
            binding.tvScore.setTextColor(getMaterialColor(binding.tvScore, R.attr.mdGreen))
            binding.tvIsPass.text = getString(R.string.mock_exam_result_is_pass)
        } else {
            binding.tvScore.setTextColor(getMaterialColor(binding.tvScore, R.attr.mdRed))
            binding.tvScore.text = getString(R.string.mock_exam_result_score, args.score)
            binding.tvIsPass.text = getString(R.string.mock_exam_result_not_pass)
        }
        binding.tvThisTime.text = args.useTime
        // The counts arrive as numbers and are converted for display, while useTime is shown as
        // given.
        binding.tvThisAnswerCount.text = args.answerCount.toString()
        binding.tvThisWrongCount.text = args.wrongCount.toString()
        // Registers this fragment as the listener for all four views, which is what routes their
        // taps to onClick.
        this@MockExamResultFragment.clickOn(binding.tvTranscript, binding.btnStart, binding.btnBack, binding.ivPaidBooklet)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_back -> findNavController().navigateUp()
            R.id.btn_start -> {
                // When needLogin() reports true, no booklet request is made.
                if (needLogin()) return
                viewModel.getPaidBooklet(args.lessonId)
            }
            R.id.iv_paid_booklet -> {
                if (needLogin()) return
                viewModel.getPaidBooklet(args.lessonId)
            }
            // Uses the transcript action from MockExamOverviewFragmentDirections and passes the
            // same lessonId.
            R.id.tv_transcript -> findNavController().navigate(MockExamOverviewFragmentDirections.actionGlobalTranscriptFragment(args.lessonId))
        }
    }
}
