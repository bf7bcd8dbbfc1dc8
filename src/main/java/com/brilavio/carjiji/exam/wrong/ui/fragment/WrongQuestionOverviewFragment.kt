/*
 * Shows how many of a lesson's questions are in the wrong-question list, lets the user choose
 * after how many correct answers a question leaves that list, and starts practice, the paid
 * booklet flow or clearing of the list. onCreate puts the lesson id on the view model and listens
 * for a "clearWrong" fragment result. initData collects the view model's uiState and
 * paidBookletEvent while the view is STARTED, and sets the switch and radio group from
 * Sp.rightThreshold. It then attaches listeners that report the choice through modifyRemoveTimes
 * and calls getData. onClick handles the two clickable views.
 */
package com.brilavio.carjiji.exam.wrong.ui.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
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
import com.brilavio.carjiji.common.app.Sp
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelFragment
import com.brilavio.carjiji.common.ui.fragment.base.FunctionType
import com.brilavio.carjiji.databinding.FragmentWrongQuestionOverviewBinding
import com.brilavio.carjiji.exam.common.ui.fragment.WrongFavorFragmentDirections
import com.brilavio.carjiji.exam.wrong.viewmodel.WrongQuestionOverviewViewModel
import kotlinx.coroutines.launch

class WrongQuestionOverviewFragment :
    BaseViewModelFragment<FragmentWrongQuestionOverviewBinding, WrongQuestionOverviewViewModel>(),
    View.OnClickListener {

    override val viewModel: WrongQuestionOverviewViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 when the key is absent, and requireArguments throws when there is no
        // Bundle at all, so the fragment should be built with newInstance.
        val currentLessonId = requireArguments().getInt(KEY_LESSON_ID)
        viewModel.currentLessonId = currentLessonId

        // Any result posted under "clearWrong" only opens a confirmation dialog; nothing is
        // deleted until the user confirms it.
        setFragmentResultListener("clearWrong") { _, _ ->
            // 清空错题
            clearWrong()
        }
    }

    override fun initData() {
        val uiStateOwner = viewLifecycleOwner
        uiStateOwner.lifecycleScope.launch {
            // The collection is cancelled when the view drops below STARTED and restarts when it
            // is STARTED again, so binding is touched only while the view exists.
            uiStateOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    binding.tvCount.text = it.wrongCount.toString()
                    // max is set before progress so the new count is not clamped to the old max;
                    // for example, with an old max of 10 and a new state of 15 of 20, setting
                    // progress first would clamp it to 10.
                    binding.piCount.max = it.allCount
                    binding.piCount.progress = it.wrongCount
                }
            }
        }

        val paidBookletOwner = viewLifecycleOwner
        paidBookletOwner.lifecycleScope.launch {
            paidBookletOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.paidBookletEvent.collect {
                    // A null event carries no booklet, so it is skipped.
                    it ?: return@collect

                    needLoginFunctionClick(
                        false,
                        FunctionType.BOOKLET,
                        it.id
                    )
                }
            }
        }

        // A threshold of 0 means removal is off, and rb_one_time is preselected so turning the
        // switch on later stores 1. These states are set before the listeners below are attached,
        // so restoring them calls modifyRemoveTimes nothing.
        if (Sp.rightThreshold == 0) {
            binding.switchRemoveTimes.isChecked = false
            binding.radioGroup.visibility = View.GONE
            binding.radioGroup.check(R.id.rb_one_time)
        } else {
            binding.switchRemoveTimes.isChecked = true
            binding.radioGroup.visibility = View.VISIBLE
            // A stored value other than 1 or 3 leaves no radio button checked.
            when {
                Sp.rightThreshold == 1 -> {
                    binding.radioGroup.check(R.id.rb_one_time)
                }
                Sp.rightThreshold == 3 -> {
                    binding.radioGroup.check(R.id.rb_three_times)
                }
                else -> {}
            }
        }

        binding.switchRemoveTimes.setOnCheckedChangeListener { _, isChecked ->
            binding.radioGroup.visibility = if (isChecked) View.VISIBLE else View.GONE
            if (isChecked) {
                // If no radio button is checked, turning the switch on stores nothing, and the
                // stored threshold stays at 0 until a button is picked.
                when (binding.radioGroup.checkedRadioButtonId) {
                    R.id.rb_one_time -> {
                        viewModel.modifyRemoveTimes(1)
                    }
                    R.id.rb_three_times -> {
                        viewModel.modifyRemoveTimes(3)
                    }
                    else -> {}
                }
            } else {
                viewModel.modifyRemoveTimes(0)
            }
        }

        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_one_time -> {
                    viewModel.modifyRemoveTimes(1)
                }
                R.id.rb_three_times -> {
                    viewModel.modifyRemoveTimes(3)
                }
                else -> {}
            }
        }

        // Data is requested after both collectors are launched, so the view model's first result
        // is observed.
        viewModel.getData()

        clickOn(binding.piCount, binding.ivPaidBooklet)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // 选题做
            R.id.pi_count -> {
                // The current state value is read, so a tap while the count is 0 shows a toast
                // instead of opening an empty practice screen.
                if (viewModel.uiState.value.wrongCount == 0) {
                    toast(R.string.wrong_question_overview_no_data)
                    return
                }

                findNavController().navigate(
                    WrongFavorFragmentDirections.actionWrongFavorFragmentToWrongQuestionFragment(
                        viewModel.currentLessonId
                    )
                )
            }
            // 开通题库
            R.id.iv_paid_booklet -> {
                // When needLogin returns true, the booklet request is skipped.
                if (needLogin()) {
                    return
                }

                // The answer comes back through paidBookletEvent, which is collected in initData.
                viewModel.getPaidBooklet(viewModel.currentLessonId)
            }
            else -> {}
        }
    }

    private fun clearWrong() {
        val builder = XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
        val message = getString(R.string.wrong_question_overview_clear_message)
        // The confirm label is tinted with the theme's mdRed color by wrapping the appended text
        // in a color span.
        val confirmText = SpannableStringBuilder()
            .color(getMaterialColor(R.attr.mdRed)) {
                append(getString(R.string.action_clear))
            }

        builder.asConfirm(
            null,
            message,
            null,
            SpannedString(confirmText),
            {
                // The list is cleared only from the confirm callback, and the cancel action has no
                // listener.
                viewModel.clearAll()
            },
            null,
            false
        ).show()
    }

    companion object {
        private const val KEY_LESSON_ID = "lessonId"

        fun newInstance(lessonId: Int) = WrongQuestionOverviewFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_LESSON_ID, lessonId)
            }
        }
    }
}
