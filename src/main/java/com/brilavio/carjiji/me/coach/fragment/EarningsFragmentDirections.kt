/*
 * Builds the NavDirections for the three navigation actions that leave the earnings screen.
 * Callers go through the companion factory methods, since the private constructor stops the class
 * itself from being created. The two detail actions wrap an Int id in a private data class whose
 * arguments getter builds a new Bundle on every read. The filter action uses a plain
 * ActionOnlyNavDirections and carries no arguments.
 */
package com.brilavio.carjiji.me.coach.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brilavio.carjiji.R

class EarningsFragmentDirections private constructor() {
    /**
     * Being a data class, two directions built with the same earningsId compare equal.
     */
    private data class ActionEarningsFragmentToEarningsDetailFragment(
        val earningsId: Int,
    ) : NavDirections {
        override val actionId: Int = R.id.action_earningsFragment_to_earningsDetailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key "earningsId" is the only entry in the Bundle, so the receiving side must
                // read it under exactly this name.
                result.putInt("earningsId", this.earningsId)
                return result
            }
    }

    private data class ActionEarningsFragmentToCashOutDetailFragment(
        val cashOutId: Int,
    ) : NavDirections {
        override val actionId: Int = R.id.action_earningsFragment_to_cashOutDetailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same pattern as the earnings action, but keyed "cashOutId".
                result.putInt("cashOutId", this.cashOutId)
                return result
            }
    }

    companion object {
        fun actionEarningsFragmentToEarningsDetailFragment(earningsId: Int): NavDirections =
                ActionEarningsFragmentToEarningsDetailFragment(earningsId)

        fun actionEarningsFragmentToEarningsFilterFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_earningsFragment_to_earningsFilterFragment)

        fun actionEarningsFragmentToCashOutDetailFragment(cashOutId: Int): NavDirections =
                ActionEarningsFragmentToCashOutDetailFragment(cashOutId)
    }
}
