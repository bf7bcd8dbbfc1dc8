/*
 * Builds the navigation requests that lead out of the cash-account list: one to the add screen
 * with no arguments, and one to the edit screen that carries a CashAccount. The edit request packs
 * the account into a Bundle under "cashAccount", which is the key CashAccountEditFragmentArgs
 * reads back.
 */
package com.brilavio.carjiji.me.coach.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.CashAccount
import java.io.Serializable

/**
 * The constructor is private, so callers use only the companion factories.
 */
class CashAccountFragmentDirections private constructor() {
  private data class ActionCashAccountFragmentToCashAccountEditFragment(
    val cashAccount: CashAccount
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_cashAccountFragment_to_cashAccountEditFragment

    /**
     * The getter builds a new Bundle each time it is read, choosing Parcelable over Serializable
     * in the same way as the edit screen's argument class.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CashAccount::class.java)) {
          result.putParcelable("cashAccount", this.cashAccount as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CashAccount::class.java)) {
          result.putSerializable("cashAccount", this.cashAccount as Serializable)
        } else {
          throw UnsupportedOperationException(CashAccount::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionCashAccountFragmentToCashAccountAddFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cashAccountFragment_to_cashAccountAddFragment)

    fun actionCashAccountFragmentToCashAccountEditFragment(cashAccount: CashAccount): NavDirections
        = ActionCashAccountFragmentToCashAccountEditFragment(cashAccount)
  }
}
