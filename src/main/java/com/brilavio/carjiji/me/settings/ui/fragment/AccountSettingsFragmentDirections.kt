/*
 * Builds the navigation directions out of the account settings screen. Each method wraps one
 * action id in an ActionOnlyNavDirections, which carries no arguments.
 */
package com.brilavio.carjiji.me.settings.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brilavio.carjiji.R

class AccountSettingsFragmentDirections private constructor() {
  companion object {
    /**
     * Used by the password row's click handler.
     */
    fun actionAccountSettingsFragmentToModifyPasswordFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_accountSettingsFragment_to_modifyPasswordFragment)

    fun actionAccountSettingsFragmentToCancellationStep1Fragment(): NavDirections = ActionOnlyNavDirections(R.id.action_accountSettingsFragment_to_cancellationStep1Fragment)
  }
}
