/*
 * Maps each question option to its englishNumber text, using one shared singleton function object.
 */
package com.brilavio.carjiji.exam.mockexam.ui.fragment

import com.brilavio.carjiji.common.model.QuestionOption2

internal object EnglishNumberSelector : (QuestionOption2) -> CharSequence {
    override fun invoke(o: QuestionOption2): CharSequence = o.englishNumber
}
