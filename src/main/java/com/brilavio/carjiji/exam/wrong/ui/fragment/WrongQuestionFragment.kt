/*
 * Shows the questions of one lesson on the answering screen inherited from AnswerQuestionFragment,
 * supplying its view model, type value and bar colours. Loading starts from onCreate with the
 * lessonId navigation argument. A toggle group switches the view model between answer and recite
 * mode, and a no-data event from the view model closes the screen.
 */
package com.brilavio.carjiji.exam.wrong.ui.fragment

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
import com.brilavio.carjiji.databinding.FragmentWrongQuestionBinding
import com.brilavio.carjiji.exam.question.ui.fragment.AnswerQuestionFragment
import com.brilavio.carjiji.exam.wrong.viewmodel.WrongQuestionViewModel
import kotlinx.coroutines.launch

class WrongQuestionFragment : AnswerQuestionFragment<FragmentWrongQuestionBinding, WrongQuestionViewModel>() {

    override val viewModel: WrongQuestionViewModel by viewModels()
    private val args : WrongQuestionFragmentArgs by navArgs()

    override val viewModelClass: Class<WrongQuestionViewModel>
        get() = WrongQuestionViewModel::class.java

    override val type: Int get() {
        return 4
    }

    override fun immersionBar() {
        ImmersionBar.with(this, false).apply {
            titleBar(topAppBarBinding.topAppBar)
            statusBarColorInt(getMaterialColor(R.attr.colorSurface))
            navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
            autoDarkModeEnable(true)
            init()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load waits until the fragment first reaches the resumed state, then fetches
        // questions for the navigated lesson id.
        lifecycleScope.launchWhenResumed {
            viewModel.getQuestions(args.lessonId)
        }
    }

    override fun handleOnBack(): Boolean {
        // The base class gets the first chance to consume the back press; otherwise the screen
        // pops itself and returns true so the press counts as handled.
        if (super.handleOnBack()) return true
        val controller = findNavController()
        controller.navigateUp()
        return true
    }

    override fun initData() {
        super.initData()
        binding.tgMode.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (!isChecked) return@addOnButtonCheckedListener
            when(checkedId) {
                R.id.btn_answer_mode -> viewModel.toggleReciteMode(false)
                R.id.btn_recite_mode -> viewModel.toggleReciteMode(true)
            }
        }
        val noDataFlow = viewModel.noDataEvent
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so no navigation is attempted
            // while the view is stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                noDataFlow.collect {
                    findNavController().navigateUp()
                }
            }
        }
    }

    /**
     * Deletion is delegated entirely to the view model.
     */
    override fun delete() {
        viewModel.delete()
    }
}
