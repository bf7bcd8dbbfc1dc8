/*
 * Shows the questions of one lesson, whose lessonId comes from the navigation arguments, on top of
 * the shared answer-question screen. Loading starts once the fragment is resumed. A two-button
 * toggle switches the view model between answer mode and recite mode. The view model's no-data
 * event and any back press that the base class does not handle both leave the screen by navigating
 * up.
 */
package com.brilavio.carjiji.exam.favor.ui.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gyf.immersionbar.ImmersionBar
import com.dorritix.extensions.getMaterialColor
import com.brilavio.carjiji.R
import com.brilavio.carjiji.databinding.FragmentFavorQuestionBinding
import com.brilavio.carjiji.exam.favor.viewmodel.FavorQuestionViewModel
import com.brilavio.carjiji.exam.question.ui.fragment.AnswerQuestionFragment
import kotlinx.coroutines.launch

class FavorQuestionFragment :
    AnswerQuestionFragment<FragmentFavorQuestionBinding, FavorQuestionViewModel>() {

    override val viewModel by viewModels<FavorQuestionViewModel>()
    private val args: FavorQuestionFragmentArgs by navArgs()

    override val viewModelClass: Class<FavorQuestionViewModel> get() =
        FavorQuestionViewModel::class.java

    /**
     * Places the top app bar below the status bar and paints both system bars in the surface
     * color; init() applies these settings, so it must come last.
     */
    override fun immersionBar() {
        ImmersionBar.with(this, false).apply {
            titleBar(topAppBarBinding.topAppBar)
            statusBarColorInt(getMaterialColor(R.attr.colorSurface))
            navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
            autoDarkModeEnable(true)
            init()
        }
    }

    override val type: Int get() = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs once the fragment first reaches RESUMED, so the questions are requested once
        // per fragment creation.
        lifecycleScope.launchWhenResumed {
            viewModel.getQuestions(args.lessonId)
        }
    }

    override fun handleOnBack(): Boolean {
        // The base class handles back first; otherwise this navigates up, and true is returned in
        // both cases, so the press is always consumed.
        return if (super.handleOnBack()) {
            true
        } else {
            findNavController().navigateUp()
            true
        }
    }

    override fun initData() {
        super.initData()
        // The listener fires on uncheck as well as check; acting only on isChecked means each
        // switch calls toggleReciteMode once.
        binding.tgMode.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                when (checkedId) {
                    R.id.btn_answer_mode -> viewModel.toggleReciteMode(false)
                    R.id.btn_recite_mode -> viewModel.toggleReciteMode(true)
                }
            }
        }

        val noDataEvent = viewModel.noDataEvent
        viewLifecycleOwner.lifecycleScope.launch {
            // Collecting only while the view is STARTED keeps navigateUp from running on a stopped
            // or destroyed view.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                noDataEvent.collect {
                    findNavController().navigateUp()
                }
            }
        }
    }

    override fun delete() {
        viewModel.delete()
    }
}
