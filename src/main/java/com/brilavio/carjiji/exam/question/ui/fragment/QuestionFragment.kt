/*
 * Shows one exam question as a child of a parent fragment and records the user's answer on that
 * question's QuestionWrap. init reads an index and a ViewModel class from the arguments and
 * fetches the QuestionWrap from a ViewModel shared with the parent fragment. It then parses the
 * option string, renders a type badge in front of the question text, loads an optional image, and
 * wires up the options list. An answer is written to the QuestionWrap first; showAnswer then
 * rebuilds the option statuses through confirmAnswer and reveals the answer panel, and only after
 * that is viewModel.answer called. The adapter must exist before the first showAnswer, because
 * confirmAnswer submits lists to it.
 */
package com.brilavio.carjiji.exam.question.ui.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.view.drawToBitmap
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelProvider
import coil.Coil
import coil.request.ImageRequest
import com.lxj.xpopup.XPopup
import com.dorritix.extensions.getMaterialAttr
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.toast
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.QuestionOption
import com.brilavio.carjiji.common.model.QuestionWrap
import com.brilavio.carjiji.common.ui.fragment.base.BaseFragment
import com.brilavio.carjiji.common.ui.view.CenterImageSpan
import com.brilavio.carjiji.common.util.CoilImageLoader
import com.brilavio.carjiji.databinding.FragmentQuestionBinding
import com.brilavio.carjiji.exam.question.ui.adapter.QuestionOptionAdapter
import com.brilavio.carjiji.exam.question.viewmodel.AnswerQuestionViewModel

/**
 * Generic over the ViewModel type, so the same fragment can serve any AnswerQuestionViewModel
 * subclass that the caller names through newInstance.
 */
class QuestionFragment<VM : AnswerQuestionViewModel> : BaseFragment<FragmentQuestionBinding>() {

    companion object {
        private const val KEY_INDEX = "index"
        private const val KEY_CLASS = "class"
        /**
         * The ViewModel class goes into the arguments as a Serializable, so init can rebuild the
         * typed ViewModel whenever the fragment is recreated from its arguments.
         */
        fun <VM : AnswerQuestionViewModel> newInstance(index: Int, clazz: Class<VM>) = QuestionFragment<VM>().apply {
            arguments = Bundle().apply {
                putInt(KEY_INDEX, index)
                putSerializable(KEY_CLASS, clazz)
            }
        }
    }

    private lateinit var viewModel: VM
    private lateinit var adapter: QuestionOptionAdapter
    private lateinit var questionWrap: QuestionWrap
    /**
     * Parsed options with every status UNANSWERED; confirmAnswer always derives the displayed
     * statuses from this list, not from the adapter's current items.
     */
    private lateinit var questionOptions: List<QuestionOption>
    override fun init() {
        val index = requireArguments().getInt(KEY_INDEX)
        @Suppress("UNCHECKED_CAST")
        val clazz = requireArguments().getSerializable(KEY_CLASS) as Class<VM>
        // Scoped to the parent fragment, so every QuestionFragment under the same parent gets the
        // same ViewModel instance.
        viewModel = ViewModelProvider(requireParentFragment()).get(clazz)
        questionWrap = viewModel.getQuestion(index)
        // Options are split on ", " and only the text after the first ":" is kept, with 1-based
        // numbers; "A:Yes, B:No" gives number "1", letter "A", text "Yes" and number "2", letter
        // "B", text "No".
        questionOptions = questionWrap.question.options.split(", ").mapIndexed { index, s ->
            QuestionOption(number = (index + 1).toString(), englishNumber = getAnswerString((index + 1).toString()), question = s.substringAfter(":"), status = QuestionOption.Status.UNANSWERED)
        }

        binding.tvQuestion.text = SpannableStringBuilder().also {
            // Types 1 and 2 are answered by a single tap, so their confirm button is hidden; only
            // type 3 collects several selections before confirming.
            val typeStr = when (questionWrap.question.type) {
                1 -> {
                    binding.btnConfirmAnswer.visibility = View.GONE
                    getString(R.string.question_true_or_false)
                }
                2 -> {
                    binding.btnConfirmAnswer.visibility = View.GONE
                    getString(R.string.question_single_choice)
                }
                3 -> {
                    // Shown only while the question is still open: not in recite mode and no user
                    // answer recorded yet.
                    binding.btnConfirmAnswer.visibility = if (!questionWrap.isReciteMode && questionWrap.showAnswerType != QuestionWrap.ShowAnswerType.USER_ANSWER) View.VISIBLE else View.GONE
                    binding.btnConfirmAnswer.setOnClickListener {
                        val allSelectedOptions = adapter.items.filter { option -> option.status == QuestionOption.Status.MULTI_SELECT }
                        // A multi-choice answer needs at least two selected options; with fewer,
                        // only a toast is shown and nothing is recorded.
                        if (allSelectedOptions.size < 2) {
                            toast(R.string.question_confirm_answer_error)
                            return@setOnClickListener
                        }
                        binding.btnConfirmAnswer.visibility = View.GONE
                        // Numbers are joined in list order with no separator, so selecting the
                        // second and fourth options stores "24".
                        questionWrap.userAnswer = allSelectedOptions.joinToString("") { option -> option.number }
                        questionWrap.showAnswerType = QuestionWrap.ShowAnswerType.USER_ANSWER
                        showAnswer()
                        viewModel.answer(questionWrap)
                    }
                    getString(R.string.question_multiple_choice)
                }
                else -> ""
            }
            // The question type is rendered as a badge bitmap shown inline before the question text
            val textView = TextView(requireContext()).apply {
                text = typeStr
                setPaddingRelative(resources.getDimensionPixelSize(R.dimen.dp_5), resources.getDimensionPixelSize(R.dimen.dp_2), resources.getDimensionPixelSize(R.dimen.dp_5), resources.getDimensionPixelSize(R.dimen.dp_2))
                TextViewCompat.setTextAppearance(this, context.getMaterialAttr(R.attr.textAppearanceLabelSmall))
                setTextColor(getMaterialColor(R.attr.colorOnPrimary))
                setBackgroundResource(R.drawable.bg_small_round_corner)
                backgroundTintList = ColorStateList.valueOf(getMaterialColor(R.attr.colorPrimary))
                // The badge TextView is never attached to a window, so it is measured
                // unconstrained and laid out at its measured size by hand; drawToBitmap needs a
                // laid-out view with a non-zero size.
                measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                layout(0, 0, measuredWidth, measuredHeight)
            }
            val centerImageSpan = CenterImageSpan(requireContext(), textView.drawToBitmap())
            // The span covers the type string's own characters, so those characters are drawn as
            // the badge bitmap instead of as text.
            it.append(typeStr, centerImageSpan, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            it.append(" ")
            it.append(questionWrap.question.question)
        }.let {
            SpannedString(it)
        }

        // A null or empty URL hides the image view entirely.
        if (questionWrap.question.imageUrl.isNullOrEmpty()) {
            binding.ivQuestion.visibility = View.GONE
        } else {
            binding.ivQuestion.visibility = View.VISIBLE
            val ivQuestion = binding.ivQuestion
            Coil.imageLoader(ivQuestion.context).enqueue(
                ImageRequest.Builder(ivQuestion.context)
                    .data(questionWrap.question.imageUrl)
                    .target(ivQuestion)
                    .build()
            )
            // Tapping the image opens a full-screen viewer that is destroyed on dismiss and has no
            // save button.
            binding.ivQuestion.setOnClickListener {
                XPopup.Builder(requireContext()).isDestroyOnDismiss(true).hasStatusBar(false).hasNavigationBar(false)
                    .asImageViewer(binding.ivQuestion, questionWrap.question.imageUrl, CoilImageLoader())
                    .isShowSaveButton(false)
                    .show()
            }
        }

        adapter = QuestionOptionAdapter()
        binding.rvOption.adapter = adapter
        // Taps do nothing in recite mode or once an answer has been recorded, so an answer cannot
        // be changed.
        adapter.setOnItemClickListener { _, option, position ->
            if (questionWrap.isReciteMode) return@setOnItemClickListener
            if (questionWrap.showAnswerType == QuestionWrap.ShowAnswerType.USER_ANSWER) return@setOnItemClickListener
            when (questionWrap.question.type) {
                1, 2 -> {
                    // Taps on single-answer options that come within 500 ms of the last accepted
                    // tap are dropped; mLastClickTime holds that last time.
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - mLastClickTime < 500) return@setOnItemClickListener
                    mLastClickTime = currentTime
                    questionWrap.userAnswer = option.number
                    questionWrap.showAnswerType = QuestionWrap.ShowAnswerType.USER_ANSWER
                    showAnswer()
                    viewModel.answer(questionWrap)
                }
                3 -> {
                    // Multi-choice taps only toggle the adapter item between UNANSWERED and
                    // MULTI_SELECT; the QuestionWrap stays unchanged until confirm.
                    val selectedOption = adapter.items[position]
                    adapter.set(position, selectedOption.copy(status = if (selectedOption.status == QuestionOption.Status.UNANSWERED) QuestionOption.Status.MULTI_SELECT else QuestionOption.Status.UNANSWERED))
                }
            }
        }
        // Runs once at start-up, so a QuestionWrap that already holds an answer, or is in recite
        // mode, is shown in that state straight away.
        showAnswer()
    }

    private var mLastClickTime: Long = 0

    /**
     * A recorded user answer takes priority over recite mode; when neither applies, the answer
     * panel is hidden.
     */
    private fun showAnswer() {
        confirmAnswer()
        when {
            questionWrap.showAnswerType == QuestionWrap.ShowAnswerType.USER_ANSWER -> {
                binding.groupAnswer.visibility = View.VISIBLE
                binding.tvAnswer.text = SpannableStringBuilder().also {
                    it.append("答案 ")
                    it.append(getAnswerString(questionWrap.question.answer), ForegroundColorSpan(requireContext().getMaterialColor(R.attr.mdBlue)), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    it.append(" 您选择 ")
                    // The user's letters are blue or red according to answerCorrect as stored on
                    // the QuestionWrap; this method does not compare the answers itself.
                    it.append(getAnswerString(questionWrap.userAnswer), ForegroundColorSpan(if (questionWrap.answerCorrect) requireContext().getMaterialColor(R.attr.mdBlue) else requireContext().getMaterialColor(R.attr.mdRed)), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }.let { spannable -> SpannedString(spannable) }
                binding.tvAnalysis.text = questionWrap.question.bestAnswer
            }
            questionWrap.isReciteMode -> {
                binding.groupAnswer.visibility = View.VISIBLE
                binding.tvAnswer.text = SpannableStringBuilder().also {
                    it.append("答案 ")
                    it.append(getAnswerString(questionWrap.question.answer), ForegroundColorSpan(requireContext().getMaterialColor(R.attr.mdBlue)), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }.let { spannable -> SpannedString(spannable) }
                binding.tvAnalysis.text = questionWrap.question.bestAnswer
            }
            else -> {
                binding.groupAnswer.visibility = View.GONE
            }
        }
    }

    /**
     * Every branch maps from the UNANSWERED baseline, so any MULTI_SELECT marks left in the
     * adapter are discarded when the list is resubmitted.
     */
    private fun confirmAnswer() {
        when {
            questionWrap.showAnswerType == QuestionWrap.ShowAnswerType.USER_ANSWER -> adapter.submitList(questionOptions.map { option ->
                when {
                    // Membership is a substring test on the digit strings. With answer "13" and
                    // user answer "12", option 1 becomes USER_RIGHT, option 2 USER_WRONG, option 3
                    // RIGHT and option 4 UNANSWERED.
                    questionWrap.userAnswer.contains(option.number) -> {
                        if (!questionWrap.question.answer.contains(option.number)) {
                            option.copy(status = QuestionOption.Status.USER_WRONG)
                        } else {
                            option.copy(status = QuestionOption.Status.USER_RIGHT)
                        }
                    }
                    questionWrap.question.answer.contains(option.number) -> {
                        // A correct option the user missed is marked RIGHT only for multi-choice;
                        // for the single-answer types it is shown as USER_RIGHT.
                        if (questionWrap.question.type == 3) {
                            option.copy(status = QuestionOption.Status.RIGHT)
                        } else {
                            option.copy(status = QuestionOption.Status.USER_RIGHT)
                        }
                    }
                    else -> option.copy(status = QuestionOption.Status.UNANSWERED)
                }
            })
            // Recite mode marks every correct option as USER_RIGHT without any user input.
            questionWrap.isReciteMode -> adapter.submitList(questionOptions.map { option ->
                if (questionWrap.question.answer.contains(option.number)) {
                    option.copy(status = QuestionOption.Status.USER_RIGHT)
                } else {
                    option.copy(status = QuestionOption.Status.UNANSWERED)
                }
            })
            else -> adapter.submitList(questionOptions.map { option -> option.copy(status = QuestionOption.Status.UNANSWERED) })
        }
    }

    /**
     * Each character becomes a letter and the letters are joined by spaces, so "24" becomes "B D".
     * Characters other than '1' to '5' become empty strings but keep their separators.
     */
    private fun getAnswerString(answer: String) = answer.toCharArray().joinToString(" ") { number ->
        when (number) {
            '1' -> "A"
            '2' -> "B"
            '3' -> "C"
            '4' -> "D"
            '5' -> "E"
            else -> ""
        }
    }

}
