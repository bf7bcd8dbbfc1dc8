/*
 * Exposes the one navigation action from the settings screen to account settings. It carries no
 * arguments, so an ActionOnlyNavDirections holding only the action id is enough.
 */
package com.brilavio.carjiji.me.settings.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brilavio.carjiji.R

class SettingsFragmentDirections private constructor() {
  companion object {
    public fun actionSettingsFragmentToAccountSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_accountSettingsFragment)
  }
}
