/*
 * Shows one answered mock exam question in a centered popup: the numbered question text, its
 * options, the correct answer and the user's answer, and an optional image. The popup closes from
 * the confirm button or after a ten-second countdown started in onCreate. Answers are drawn by
 * question type. Types 2 and 3 list the options one per line and spell answers as letters through
 * getAnswerString. Type 1 shows a check or cross icon for each answer. beforeDismiss cancels the
 * countdown job.
 */
package com.brilavio.carjiji.exam.mockexam.ui.dialog

import android.content.Context
import androidx.core.graphics.drawable.toBitmap
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import coil.load
import com.lxj.xpopup.core.CenterPopupView
import com.dorritix.extensions.getDp
import com.dorritix.extensions.getDrawableCompat
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.QuestionWrap
import com.brilavio.carjiji.common.ui.view.CenterImageSpan
import com.brilavio.carjiji.databinding.DialogRealMockExamWrongBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RealMockExamWrongPopup(
    context: Context,
    val position: Int,
    val questionWrap: QuestionWrap
) : CenterPopupView(context) {

    /**
     * Kept so beforeDismiss can cancel the countdown when the popup closes early.
     */
    private var countDownJob: Job? = null

    override fun onCreate() {
        super.onCreate()
        val binding = DialogRealMockExamWrongBinding.bind(contentView)
        binding.run {
            // position is zero-based, so position 0 shows the prefix "1.".
            tvQuestionTitle.text = "${position + 1}.${questionWrap.question.question}"
            when (questionWrap.question.type) {
                2 -> {
                    // Puts each option on its own line by replacing every ", " separator with a
                    // newline; for example "A x, B y" becomes two lines.
                    tvQuestionOption.text = questionWrap.question.options.replace(", ", "\n")
                    tvAnswer.text = buildSpannedString {
                        append("正确答案：")
                        // Multi-digit answers become spaced letters; for example "13" becomes "A
                        // C".
                        append(getAnswerString(questionWrap.question.answer))
                        append("  你的答案：")
                        append(getAnswerString(questionWrap.userAnswer))
                    }
                }
                // Type 1 clears the option text and draws icons instead of letters. An answer of
                // exactly "1" gets the check icon, and any other value gets the cross.
                1 -> {
                    tvQuestionOption.text = ""
                    tvAnswer.text = buildSpannedString {
                        append("正确答案：")
                        if (questionWrap.question.answer == "1") {
                            // Each icon is the drawable rendered to a 16dp by 16dp bitmap inside a
                            // CenterImageSpan. The span is attached to a single appended space,
                            // which is the character it draws over.
                            inSpans(
                                CenterImageSpan(
                                    context,
                                    context.getDrawableCompat(R.drawable.ic_round_check_24).toBitmap(
                                        16.getDp(),
                                        16.getDp()
                                    )
                                )
                            ) {
                                append(" ")
                            }
                        } else {
                            inSpans(
                                CenterImageSpan(
                                    context,
                                    context.getDrawableCompat(R.drawable.ic_round_clear_24).toBitmap(
                                        16.getDp(),
                                        16.getDp()
                                    )
                                )
                            ) {
                                append(" ")
                            }
                        }
                        append("  你的答案：")
                        // The user's answer is compared the same way, so an empty answer or any
                        // value other than "1" shows the cross.
                        if (questionWrap.userAnswer == "1") {
                            inSpans(
                                CenterImageSpan(
                                    context,
                                    context.getDrawableCompat(R.drawable.ic_round_check_24).toBitmap(
                                        16.getDp(),
                                        16.getDp()
                                    )
                                )
                            ) {
                                append(" ")
                            }
                        } else {
                            inSpans(
                                CenterImageSpan(
                                    context,
                                    context.getDrawableCompat(R.drawable.ic_round_clear_24).toBitmap(
                                        16.getDp(),
                                        16.getDp()
                                    )
                                )
                            ) {
                                append(" ")
                            }
                        }
                    }
                }
                // Type 3 renders the same as type 2. For any other type, neither text view is set
                // here, so both keep whatever text the layout gives them.
                3 -> {
                    tvQuestionOption.text = questionWrap.question.options.replace(", ", "\n")
                    tvAnswer.text = buildSpannedString {
                        append("正确答案：")
                        append(getAnswerString(questionWrap.question.answer))
                        append("  你的答案：")
                        append(getAnswerString(questionWrap.userAnswer))
                    }
                }
            }
            // A null or empty URL hides the image with isInvisible, so the view still takes its
            // space in the layout.
            if (questionWrap.question.imageUrl.isNullOrEmpty()) {
                ivQuestion.isInvisible = true
            } else {
                ivQuestion.isVisible = true
                // Coil loads the image asynchronously with its default options.
                ivQuestion.load(questionWrap.question.imageUrl) {}
            }
            btnConfirm.setOnClickListener {
                // Confirm only dismisses; no callback is invoked.
                dismiss()
            }
            // Counts down from 10 seconds, then closes the popup automatically
            countDownJob = lifecycleScope.launch {
                (10 downTo 0).forEach {
                    tvCountDown.text =
                        context.getString(R.string.real_mock_exam_close_count_down, it)
                    // Eleven updates, from 10 down to 0, with one-second waits between them, so
                    // the popup auto-closes after about ten seconds.
                    if (it == 0) {
                        dismiss()
                    } else {
                        delay(1_000)
                    }
                }
            }
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_real_mock_exam_wrong

    // Maps answer digits ('1'..'5') to option letters separated by spaces
    private fun getAnswerString(answer: String): String {
        // A character outside '1' to '5' maps to an empty string but is still joined with spaces;
        // for example "1x3" becomes "A  C", and an empty answer gives an empty string.
        return answer.toCharArray().joinToString(" ") {
            when (it) {
                '1' -> "A"
                '2' -> "B"
                '3' -> "C"
                '4' -> "D"
                '5' -> "E"
                else -> ""
            }
        }
    }

    override fun beforeDismiss() {
        // Cancelled before super so the countdown cannot call dismiss again once dismissal has
        // started.
        countDownJob?.cancel()
        countDownJob = null
        super.beforeDismiss()
    }
}
