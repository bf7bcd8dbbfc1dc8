package com.brilavio.carjiji

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Global actions of loginGraph. Every screen of that graph forwards to these.
 */
class LoginGraphDirections private constructor() {
  companion object {
    public fun actionGlobalLoginScanCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_loginScanCodeFragment)
  }
}
