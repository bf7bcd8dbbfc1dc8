/*
 * Carries the phone number and auth code into the second forgot-password step and converts them to
 * and from a Bundle or a SavedStateHandle. Both readers require each key to be present and
 * non-null, and throw IllegalArgumentException otherwise. Callers must therefore supply both
 * values under exactly "phone" and "authCode". toBundle and toSavedStateHandle write those same
 * keys, so writing then reading returns equal values.
 */
package com.brilavio.carjiji.login.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ForgetPasswordStep2FragmentArgs(
  public val phone: String,
  public val authCode: String
) : NavArgs {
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

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ForgetPasswordStep2FragmentArgs {
      // The class loader is set before any read so the Bundle's contents are unparceled with this
      // app's class loader.
      bundle.setClassLoader(ForgetPasswordStep2FragmentArgs::class.java.classLoader)
      val __phone : String?
      if (bundle.containsKey("phone")) {
        __phone = bundle.getString("phone")
        // A key that is present but mapped to null is rejected separately from a missing key, so
        // the two failures give different messages.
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
      return ForgetPasswordStep2FragmentArgs(__phone, __authCode)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ForgetPasswordStep2FragmentArgs {
      // Unlike fromBundle, this path sets no class loader and reads through the indexing operator.
      // The same presence and null checks still apply, in the same order: phone first, then
      // authCode.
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
      return ForgetPasswordStep2FragmentArgs(__phone, __authCode)
    }
  }
}
