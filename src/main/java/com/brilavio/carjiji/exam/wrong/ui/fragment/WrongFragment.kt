/*
 * Loads booklet details from WrongViewModel, lists them and sums their wrong and right question
 * counts into four button labels, a progress indicator and a right-rate percentage. onCreate
 * starts the load. initData attaches the adapter and observer, so every new list both refreshes
 * the rows and recomputes all totals.
 */
package com.brilavio.carjiji.exam.wrong.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.observe
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelFragment
import com.brilavio.carjiji.databinding.FragmentWrongBinding
import com.brilavio.carjiji.exam.wrong.ui.adapter.UserBookletDetailAdapter
import com.brilavio.carjiji.exam.wrong.viewmodel.WrongViewModel
import java.math.RoundingMode

class WrongFragment : BaseViewModelFragment<FragmentWrongBinding, WrongViewModel>(), View.OnClickListener {

    companion object {
        private const val KEY_LESSON_ID = "lessonId"

        /**
         * The lesson id is kept in the fragment arguments under KEY_LESSON_ID, which Android
         * restores when it recreates the fragment.
         */
        fun newInstance(lessonId: Int) = WrongFragment().apply {
            arguments = Bundle().apply { putInt(KEY_LESSON_ID, lessonId) }
        }
    }

    override val viewModel: WrongViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // launchWhenResumed holds the block until the lifecycle reaches RESUMED, so the request
        // runs after the fragment is visible, and only once per fragment instance.
        lifecycleScope.launchWhenResumed {
            viewModel.getUserBookletDetails()
        }
    }

    override fun initData() {
        clickOn()

        val wrongAdapter = UserBookletDetailAdapter { item ->

        }
        binding.rvWrongCollection.adapter = wrongAdapter
        wrongAdapter.setOnItemClickListener { _, item, position ->

        }

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so the
        // binding is never touched without a view.
        viewModel.userBookletDetails.observe(viewLifecycleOwner) {
            wrongAdapter.submitList(it)

            if (it.isEmpty()) {
                binding.btnTodayWrong.text = getString(R.string.wrong_today_wrong, 0)
                binding.btnTodayComplete.text = getString(R.string.wrong_today_complete, 0)
                binding.btnAllWrong.text = getString(R.string.wrong_all_wrong, 0)
                binding.btnAllComplete.text = getString(R.string.wrong_all_complete, 0)
                binding.tvRightRate.text = "0%"
            } else {
                // Each total adds the sizes of the per-item lists, so an item with three wrong
                // questions adds three.
                val allWrongAmount = it.sumOf { it.wrongQuestions.size }
                val allRightAmount = it.sumOf { it.rightQuestions.size }
                val todayWrongAmount = it.sumOf { it.wrongQuestions.size }
                val todayRightAmount = it.sumOf { it.rightQuestions.size }
                val allCompleteAmount = allWrongAmount + allRightAmount

                binding.btnTodayWrong.text =
                    getString(R.string.wrong_today_wrong, todayWrongAmount)
                binding.btnTodayComplete.text =
                    getString(R.string.wrong_today_complete, todayRightAmount + todayWrongAmount)
                binding.btnAllWrong.text = getString(R.string.wrong_all_wrong, allWrongAmount)
                binding.btnAllComplete.text = getString(R.string.wrong_all_complete, allCompleteAmount)

                // With max set to the answered count and progress to the right count, the bar fill
                // equals the right share.
                binding.piRightRate.max = allCompleteAmount
                binding.piRightRate.progress = allRightAmount
                // The zero check also covers a non-empty list whose items hold no questions;
                // otherwise 0/0 gives NaN and toBigDecimal would throw. Example: 2 right of 3
                // gives 66.66667, rounded HALF_UP to "66.67%".
                binding.tvRightRate.text = if (allCompleteAmount == 0) "0%" else
                    ((1.0F * allRightAmount / allCompleteAmount) * 100).toString().toBigDecimal()
                        .setScale(2, RoundingMode.HALF_UP)
                        .toString() + "%"
            }
        }

    }

    override fun onClick(view: View) {
        when (view.id) {
        }
    }
}
