/*
 * Offers two argument-free navigation requests from the second forgot-password step. One follows
 * the action to the password login screen; the other delegates to the graph-wide scan-code action.
 */
package com.brilavio.carjiji.login.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brilavio.carjiji.LoginGraphDirections
import com.brilavio.carjiji.R

class ForgetPasswordStep2FragmentDirections private constructor() {
  public companion object {
    public fun actionForgetPasswordStep2FragmentToLoginPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_forgetPasswordStep2Fragment_to_loginPasswordFragment)

    public fun actionGlobalLoginScanCodeFragment(): NavDirections = LoginGraphDirections.actionGlobalLoginScanCodeFragment()
  }
}
