/*
 * Turns a question click into a view-model selection of the clicked index, passing the fragment's
 * current userAnswer; the view and question arguments are ignored.
 */
package com.brilavio.carjiji.exam.mockexam.ui.fragment

import android.view.View
import com.brilavio.carjiji.common.model.QuestionWrap

internal class QuestionSelectListener(
    private val fragment: RealMockExamFragment
) : (View, QuestionWrap, Int) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") v: View, @Suppress("UNUSED_PARAMETER") q: QuestionWrap, index: Int) {
        fragment.viewModel.selectQuestion(index, fragment.userAnswer)
    }
}
