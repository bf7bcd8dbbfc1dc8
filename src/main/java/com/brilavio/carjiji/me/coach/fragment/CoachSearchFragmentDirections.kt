/*
 * Supplies navigation directions from the coach search screen. Each factory returns a
 * parameterless NavDirections that wraps one action id.
 */
package com.brilavio.carjiji.me.coach.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.brilavio.carjiji.R

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class CoachSearchFragmentDirections private constructor() {
    companion object {
        fun actionCoachSearchFragmentToBindInputFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_coachSearchFragment_to_bindInputFragment)

        fun actionCoachSearchFragmentToBindScanFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_coachSearchFragment_to_bindScanFragment)
    }
}
