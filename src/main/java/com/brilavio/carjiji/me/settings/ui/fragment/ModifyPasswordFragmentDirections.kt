/*
 * Provides the argument-free navigation action from password modification to its first step. The
 * only way to get it is through the companion factory.
 */
package com.brilavio.carjiji.me.settings.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brilavio.carjiji.R

class ModifyPasswordFragmentDirections private constructor() {
  companion object {
    fun actionModifyPasswordFragmentToModifyPasswordStep1Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_modifyPasswordFragment_to_modifyPasswordStep1Fragment)
  }
}
