/*
 * Builds the navigation requests out of the first forgot-password screen. One carries the phone
 * number and auth code to the second step; the other delegates to the graph-wide scan-code action.
 * The private constructor leaves the companion functions as the only way to obtain either request.
 */
package com.brilavio.carjiji.login.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brilavio.carjiji.LoginGraphDirections
import com.brilavio.carjiji.R

class ForgetPasswordStep1FragmentDirections private constructor() {
  private data class ActionForgetPasswordStep1FragmentToForgetPasswordStep2Fragment(
    public val phone: String,
    public val authCode: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_forgetPasswordStep1Fragment_to_forgetPasswordStep2Fragment

    /**
     * A new Bundle is built on each read. Its keys must match the ones
     * ForgetPasswordStep2FragmentArgs.fromBundle looks up, or the receiving screen throws.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("phone", this.phone)
        result.putString("authCode", this.authCode)
        return result
      }
  }

  public companion object {
    public fun actionForgetPasswordStep1FragmentToForgetPasswordStep2Fragment(phone: String,
        authCode: String): NavDirections =
        ActionForgetPasswordStep1FragmentToForgetPasswordStep2Fragment(phone, authCode)

    public fun actionGlobalLoginScanCodeFragment(): NavDirections = LoginGraphDirections.actionGlobalLoginScanCodeFragment()
  }
}
