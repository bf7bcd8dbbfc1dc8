/*
 * Exposes the graph-wide action that opens LoginScanCodeFragment, delegating to
 * LoginGraphDirections.
 */
package com.brilavio.carjiji.login.ui.fragment

import androidx.navigation.NavDirections
import com.brilavio.carjiji.LoginGraphDirections

class LoginScanCodeFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalLoginScanCodeFragment(): NavDirections =
        LoginGraphDirections.actionGlobalLoginScanCodeFragment()
  }
}
