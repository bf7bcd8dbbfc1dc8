/*
 * Provides the only navigation action out of the practice result screen, which leads back to the
 * practice screen carrying a booklet id.
 */
package com.brilavio.carjiji.exam.practice.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brilavio.carjiji.R

class PracticeResultFragmentDirections private constructor() {
    /**
     * Private, so callers obtain instances only through the companion factory, typed as
     * NavDirections.
     */
    private data class ActionPracticeResultFragmentToPracticeFragment(
        val bookletId: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_practiceResultFragment_to_practiceFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("bookletId", this.bookletId)
                return result
            }
    }

    companion object {
        fun actionPracticeResultFragmentToPracticeFragment(bookletId: Int): NavDirections =
                ActionPracticeResultFragmentToPracticeFragment(bookletId)
    }
}
