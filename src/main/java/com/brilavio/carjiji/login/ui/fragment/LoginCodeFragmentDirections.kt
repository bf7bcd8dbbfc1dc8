/*
 * Exposes the code login screen's single navigation request, which delegates to the graph-wide
 * action that opens the scan-code screen.
 */
package com.brilavio.carjiji.login.ui.fragment

import androidx.navigation.NavDirections
import com.brilavio.carjiji.LoginGraphDirections

class LoginCodeFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalLoginScanCodeFragment(): NavDirections = LoginGraphDirections.actionGlobalLoginScanCodeFragment()
  }
}
