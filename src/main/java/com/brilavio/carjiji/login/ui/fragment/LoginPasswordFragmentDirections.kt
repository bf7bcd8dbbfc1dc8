/*
 * Lists the three navigation requests the password login screen can issue: to the code login
 * screen, to the first forgot-password step, and the graph-wide jump to scan-code. None of them
 * attaches arguments; the first two use only their action ids.
 */
package com.brilavio.carjiji.login.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brilavio.carjiji.LoginGraphDirections
import com.brilavio.carjiji.R

class LoginPasswordFragmentDirections private constructor() {
  public companion object {
    public fun actionLoginPasswordFragmentToLoginCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginPasswordFragment_to_loginCodeFragment)

    public fun actionLoginPasswordFragmentToForgetPasswordStep1Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginPasswordFragment_to_forgetPasswordStep1Fragment)

    public fun actionGlobalLoginScanCodeFragment(): NavDirections = LoginGraphDirections.actionGlobalLoginScanCodeFragment()
  }
}
