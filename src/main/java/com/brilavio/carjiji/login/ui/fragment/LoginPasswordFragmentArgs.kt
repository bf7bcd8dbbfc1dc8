/*
 * Holds the optional firstLaunch flag for the password login screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "firstLaunch". In both readers a missing key yields
 * false. Navigating without arguments therefore produces the same object as passing false
 * explicitly.
 */
package com.brilavio.carjiji.login.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LoginPasswordFragmentArgs(
  public val firstLaunch: Boolean = false
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("firstLaunch", this.firstLaunch)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("firstLaunch", this.firstLaunch)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LoginPasswordFragmentArgs {
      bundle.setClassLoader(LoginPasswordFragmentArgs::class.java.classLoader)
      val __firstLaunch : Boolean
      if (bundle.containsKey("firstLaunch")) {
        __firstLaunch = bundle.getBoolean("firstLaunch")
      } else {
        __firstLaunch = false
      }
      return LoginPasswordFragmentArgs(__firstLaunch)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginPasswordFragmentArgs {
      val __firstLaunch : Boolean?
      if (savedStateHandle.contains("firstLaunch")) {
        __firstLaunch = savedStateHandle["firstLaunch"]
        // A SavedStateHandle can hold an explicit null under the key, which a Boolean field cannot
        // take. That case throws instead of defaulting; only an absent key falls back to false.
        if (__firstLaunch == null) {
          throw IllegalArgumentException("Argument \"firstLaunch\" of type boolean does not support null values")
        }
      } else {
        __firstLaunch = false
      }
      return LoginPasswordFragmentArgs(__firstLaunch)
    }
  }
}
