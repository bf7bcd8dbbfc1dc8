/*
 * Turns an option into its number text.
 */
package com.brilavio.carjiji.exam.mockexam.ui.fragment

import com.brilavio.carjiji.common.model.QuestionOption2

private object UserAnswerNumber : Function1<QuestionOption2, CharSequence> {
    override fun invoke(option: QuestionOption2): CharSequence {
        // Returns the option's number without converting it.
        return option.number
    }
}
