/*
 * Builds the navigation action from the practice overview screen to the practice screen, exposing
 * only a factory so callers never see the private NavDirections type.
 */
package com.brilavio.carjiji.exam.practice.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brilavio.carjiji.R

class PracticeOverviewFragmentDirections private constructor() {
    private data class ActionPracticeOverviewFragmentToPracticeFragment(
            val bookletId: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_practiceOverviewFragment_to_practiceFragment

        /**
         * A new Bundle is built on every read, keyed "bookletId" and holding the id given to the
         * factory.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("bookletId", this.bookletId)
            return result
        }
    }

    companion object {
        fun actionPracticeOverviewFragmentToPracticeFragment(bookletId: Int): NavDirections =
                ActionPracticeOverviewFragmentToPracticeFragment(bookletId)
    }
}
