/*
 * Holds the two required string arguments of the second password-change screen and converts them
 * between this object, a Bundle and a SavedStateHandle. The keys "phone" and "authCode" match
 * those written by the first screen's navigation action, so fromBundle or fromSavedStateHandle can
 * rebuild what that action sent. Both readers throw IllegalArgumentException when a key is absent
 * or maps to null.
 */
package com.brilavio.carjiji.me.settings.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ModifyPasswordStep2FragmentArgs(
  val phone: String,
  val authCode: String
) : NavArgs {
  /**
   * Writes the same keys that fromBundle reads, so toBundle followed by fromBundle gives an equal
   * instance.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("phone", this.phone)
    result.putString("authCode", this.authCode)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("phone", this.phone)
    result.set("authCode", this.authCode)
    return result
  }

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ModifyPasswordStep2FragmentArgs {
      // The class loader is set before the first read, so values parceled elsewhere can be
      // unparceled.
      bundle.setClassLoader(ModifyPasswordStep2FragmentArgs::class.java.classLoader)
      // containsKey is checked first because getString returns null both for a missing key and for
      // a stored null; the two cases get different error messages.
      val __phone : String?
      if (bundle.containsKey("phone")) {
        __phone = bundle.getString("phone")
        if (__phone == null) {
          throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
      }
      val __authCode : String?
      if (bundle.containsKey("authCode")) {
        __authCode = bundle.getString("authCode")
        if (__authCode == null) {
          throw IllegalArgumentException("Argument \"authCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"authCode\" is missing and does not have an android:defaultValue")
      }
      // Both values are non-null here, since every null path above throws.
      return ModifyPasswordStep2FragmentArgs(__phone, __authCode)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ModifyPasswordStep2FragmentArgs {
      // Same checks as fromBundle, made against the handle's keys; no class loader step is needed.
      val __phone : String?
      if (savedStateHandle.contains("phone")) {
        __phone = savedStateHandle["phone"]
        if (__phone == null) {
          throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
      }
      val __authCode : String?
      if (savedStateHandle.contains("authCode")) {
        __authCode = savedStateHandle["authCode"]
        if (__authCode == null) {
          throw IllegalArgumentException("Argument \"authCode\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"authCode\" is missing and does not have an android:defaultValue")
      }
      return ModifyPasswordStep2FragmentArgs(__phone, __authCode)
    }
  }
}
