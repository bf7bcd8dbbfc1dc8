/*
 * Supplies the five navigation actions that lead out of the coach hub screen, none of which take
 * arguments. Each one wraps one R.id action id in ActionOnlyNavDirections.
 */
package com.brilavio.carjiji.me.coach.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brilavio.carjiji.R

/**
 * The constructor is private, so the actions are reached only through the companion functions.
 */
class CoachFragmentDirections private constructor() {
  companion object {
    fun actionCoachFragmentToStudentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_coachFragment_to_studentFragment)

    fun actionCoachFragmentToEarningsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_coachFragment_to_earningsFragment)

    fun actionCoachFragmentToCashAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_coachFragment_to_cashAccountFragment)

    fun actionCoachFragmentToQrcodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_coachFragment_to_qrcodeFragment)

    fun actionCoachFragmentToMySchoolFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_coachFragment_to_mySchoolFragment)
  }
}
