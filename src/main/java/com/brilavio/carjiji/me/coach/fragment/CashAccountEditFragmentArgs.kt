/*
 * Carries the one required CashAccount for the cash-account edit screen between a typed data class
 * and a Bundle or SavedStateHandle. toBundle and toSavedStateHandle write it under the key
 * "cashAccount", and the companion's fromBundle and fromSavedStateHandle read it back under that
 * same key, so the string must match in all four places. Each path checks the CashAccount class
 * for Parcelable first, then Serializable, and throws UnsupportedOperationException if it
 * implements neither. Reading also throws IllegalArgumentException when the key is absent or holds
 * null.
 */
package com.brilavio.carjiji.me.coach.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brilavio.carjiji.common.model.CashAccount
import java.io.Serializable

data class CashAccountEditFragmentArgs(
  val cashAccount: CashAccount
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the declared class, not on the instance, so every call takes the same branch,
    // and Parcelable wins if CashAccount implements both interfaces.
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

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(CashAccount::class.java)) {
      result.set("cashAccount", this.cashAccount as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CashAccount::class.java)) {
      result.set("cashAccount", this.cashAccount as Serializable)
    } else {
      throw UnsupportedOperationException(CashAccount::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CashAccountEditFragmentArgs {
      // The Bundle gets this class's loader so that the stored CashAccount can be rebuilt with the
      // app's own classes when it is read.
      bundle.setClassLoader(CashAccountEditFragmentArgs::class.java.classLoader)
      val __cashAccount : CashAccount?
      if (bundle.containsKey("cashAccount")) {
        if (Parcelable::class.java.isAssignableFrom(CashAccount::class.java) ||
            Serializable::class.java.isAssignableFrom(CashAccount::class.java)) {
          // get returns an untyped object, and the cast is to a nullable type, so a stored null
          // reaches the check below instead of failing the cast.
          __cashAccount = bundle.get("cashAccount") as CashAccount?
        } else {
          throw UnsupportedOperationException(CashAccount::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, because the
        // property cannot be null.
        if (__cashAccount == null) {
          throw IllegalArgumentException("Argument \"cashAccount\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cashAccount\" is missing and does not have an android:defaultValue")
      }
      return CashAccountEditFragmentArgs(__cashAccount)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CashAccountEditFragmentArgs {
      val __cashAccount : CashAccount?
      if (savedStateHandle.contains("cashAccount")) {
        if (Parcelable::class.java.isAssignableFrom(CashAccount::class.java) ||
            Serializable::class.java.isAssignableFrom(CashAccount::class.java)) {
          __cashAccount = savedStateHandle.get<CashAccount?>("cashAccount")
        } else {
          throw UnsupportedOperationException(CashAccount::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__cashAccount == null) {
          throw IllegalArgumentException("Argument \"cashAccount\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cashAccount\" is missing and does not have an android:defaultValue")
      }
      return CashAccountEditFragmentArgs(__cashAccount)
    }
  }
}
