/*
 * Provides the argument-free navigation action from cancellation step 1 to step 2. The private
 * constructor leaves the companion factory as the only entry point.
 */
package com.brilavio.carjiji.me.settings.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brilavio.carjiji.R

class CancellationStep1FragmentDirections private constructor() {
  companion object {
    fun actionCancellationStep1FragmentToCancellationStep2Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cancellationStep1Fragment_to_cancellationStep2Fragment)
  }
}
