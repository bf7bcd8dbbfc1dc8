/*
 * Builds the navigation action from the first password-change screen to the second. Callers use
 * the companion factory, which wraps the phone and auth code in a private NavDirections.
 */
package com.brilavio.carjiji.me.settings.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brilavio.carjiji.R

class ModifyPasswordStep1FragmentDirections private constructor() {
  private data class ActionModifyPasswordStep1FragmentToModifyPasswordStep2Fragment(
    val phone: String,
    val authCode: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_modifyPasswordStep1Fragment_to_modifyPasswordStep2Fragment

    /**
     * The getter builds a new Bundle on every read under the keys "phone" and "authCode", so edits
     * to a returned Bundle do not carry into later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("phone", this.phone)
        result.putString("authCode", this.authCode)
        return result
      }
  }

  companion object {
    public fun actionModifyPasswordStep1FragmentToModifyPasswordStep2Fragment(
      phone: String,
      authCode: String
    ): NavDirections =
        ActionModifyPasswordStep1FragmentToModifyPasswordStep2Fragment(phone, authCode)
  }
}
