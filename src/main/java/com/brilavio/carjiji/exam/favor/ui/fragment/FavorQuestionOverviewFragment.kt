/*
 * Shows how many questions of one lesson are marked as favorites and lets the user open that list,
 * request a paid booklet, or clear all favorites. onCreate stores the lesson id from the arguments
 * on the view model, and initData then calls getData. While the view is at least STARTED, uiState
 * updates the count text and progress bar, and paidBookletEvent starts a booklet action that needs
 * login. A "clearFavor" fragment result opens a confirmation dialog that calls clearAll.
 */
package com.brilavio.carjiji.exam.favor.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.lxj.xpopup.XPopup
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.toast
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelFragment
import com.brilavio.carjiji.common.ui.fragment.base.FunctionType
import com.brilavio.carjiji.databinding.FragmentFavorQuestionOverviewBinding
import com.brilavio.carjiji.exam.common.ui.fragment.WrongFavorFragmentDirections
import com.brilavio.carjiji.exam.favor.viewmodel.FavorQuestionOverviewViewModel
import kotlinx.coroutines.launch

class FavorQuestionOverviewFragment :
    BaseViewModelFragment<FragmentFavorQuestionOverviewBinding, FavorQuestionOverviewViewModel>(),
    View.OnClickListener {

    override val viewModel: FavorQuestionOverviewViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if no arguments were set, so create this fragment through
        // newInstance.
        val argument = requireArguments().getInt(KEY_LESSON_ID)
        viewModel.currentLessonId = argument
        // The listener is registered in onCreate so a result sent under "clearFavor" is still
        // delivered. Its request key and bundle are ignored.
        setFragmentResultListener("clearFavor") { _, _ ->
            clearFavor()
        }
    }

    override fun initData() {
        val uiStateFlow = viewModel.uiState
        val stateOwner = viewLifecycleOwner
        stateOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // binding is only written while the view is visible.
            stateOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiStateFlow.collect {
                    binding.tvCount.text = it.favorCount.toString()
                    binding.piCount.max = it.allCount
                    binding.piCount.progress = it.favorCount
                }
            }
        }
        val paidBookletEventFlow = viewModel.paidBookletEvent
        val bookletOwner = viewLifecycleOwner
        bookletOwner.lifecycleScope.launch {
            bookletOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                paidBookletEventFlow.collect {
                    // Null events are skipped. A non-null one passes its id to
                    // needLoginFunctionClick.
                    it?.let { paidBookletInfo ->
                        needLoginFunctionClick(false, FunctionType.BOOKLET, paidBookletInfo.id)
                    }
                }
            }
        }

        viewModel.getData()

        clickOn(binding.piCount, binding.ivPaidBooklet)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_paid_booklet -> {
                // When needLogin returns true, the booklet request is skipped.
                if (needLogin()) return
                viewModel.getPaidBooklet(viewModel.currentLessonId)
            }
            R.id.pi_count -> {
                // With zero favorites, a toast is shown instead of opening an empty list.
                if (viewModel.uiState.value.favorCount == 0) {
                    toast(R.string.favor_question_overview_no_data)
                    return
                }
                // The lesson id is passed as the action's argument, so the favorites screen loads
                // the same lesson.
                findNavController().navigate(WrongFavorFragmentDirections.actionWrongFavorFragmentToFavorQuestionFragment(viewModel.currentLessonId))
            }
        }
    }

    private fun clearFavor() {
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .asConfirm(
                null, getString(R.string.favor_question_overview_clear_message),
                null, buildSpannedString {
                    color(getMaterialColor(R.attr.mdRed)) {
                        append(getString(R.string.action_clear))
                    }
                }, {
                    // Only confirming clears the favorites. The cancel callback is null, so
                    // dismissing does nothing.
                    viewModel.clearAll()
                }, null, false
            )
            .show()
    }

    companion object {
        private const val KEY_LESSON_ID = "lessonId"

        /**
         * The id is stored under KEY_LESSON_ID, the same key onCreate reads back.
         */
        fun newInstance(lessonId: Int): FavorQuestionOverviewFragment {
            val bundle = Bundle()
            bundle.putInt(KEY_LESSON_ID, lessonId)
            val fragment = FavorQuestionOverviewFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
