/*
 * Runs a booklet practice session on top of the shared question-answering screen. When the
 * fragment first resumes, it loads the questions for the booklet id passed as a navigation
 * argument. A toggle group switches the view model between answer mode and recite mode. Back
 * presses go to the base class first. If nothing changed, the screen simply navigates up;
 * otherwise it opens the result screen with the session and booklet totals.
 */
package com.brilavio.carjiji.exam.practice.ui.fragment

import android.os.Bundle

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.gyf.immersionbar.ImmersionBar
import com.dorritix.extensions.formatTime
import com.dorritix.extensions.getMaterialColor
import com.brilavio.carjiji.R
import com.brilavio.carjiji.databinding.FragmentPracticeBinding
import com.brilavio.carjiji.exam.practice.viewmodel.PracticeViewModel
import com.brilavio.carjiji.exam.question.ui.fragment.AnswerQuestionFragment

class PracticeFragment :
    AnswerQuestionFragment<FragmentPracticeBinding, PracticeViewModel>() {
    override val type: Int get() = 1

    override val viewModelClass: Class<PracticeViewModel> get() = PracticeViewModel::class.java

    override val viewModel by viewModels<PracticeViewModel>()

    /**
     * Colours the status and navigation bars with the theme surface colour and registers the top
     * app bar as the title bar so it sits below the status bar.
     */
    override fun immersionBar() {
        ImmersionBar.with(this, false).run {
            titleBar(topAppBarBinding.topAppBar)
            statusBarColorInt(getMaterialColor(R.attr.colorSurface))
            navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
            autoDarkModeEnable(true)
            init()
        }
    }

    private val args: PracticeFragmentArgs by navArgs()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The block starts only once the lifecycle reaches RESUMED. It is launched a single time
        // per onCreate, so questions load once per fragment instance.
        lifecycleScope.launchWhenResumed {
            viewModel.getQuestions(args.bookletId)
        }
    }

    /**
     * Always returns true, so the back press is consumed whether the base class, navigateUp or the
     * result navigation handles it.
     */
    override fun handleOnBack(): Boolean {
        if (super.handleOnBack())
            return true
        when {
            // Nothing answered in this session means there is no result to show.
            !viewModel.hasChange -> {
                findNavController().navigateUp()
            }
            else -> {
                // Seconds spent since the practice started
                val duration = ((System.currentTimeMillis() - viewModel.startTime) / 1000).toInt()
                // Complete is wrong plus right, and incomplete is the remainder. For example,
                // allCount 100, rightCount 30 and wrongCount 10 give 40 complete and 60
                // incomplete. A null booklet name is sent as an empty string.
                findNavController().navigate(
                    PracticeFragmentDirections.actionPracticeFragmentToPracticeResultFragment(
                        viewModel.booklet.id,
                        viewModel.booklet.name ?: "",
                        duration.formatTime(),
                        viewModel.thisAnswerCount,
                        viewModel.thisWrongCount,
                        viewModel.wrongCount + viewModel.rightCount,
                        viewModel.allCount - viewModel.rightCount - viewModel.wrongCount
                    )
                )
            }
        }
        return true
    }

    override fun initData() {
        super.initData()
        // The listener also fires when a button is unchecked, so only the newly checked button
        // drives the mode change.
        binding.tgMode.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                when (checkedId) {
                    R.id.btn_answer_mode -> {
                        viewModel.toggleReciteMode(false)
                    }
                    R.id.btn_recite_mode -> {
                        viewModel.toggleReciteMode(true)
                    }
                }
            }
        }
    }

}
