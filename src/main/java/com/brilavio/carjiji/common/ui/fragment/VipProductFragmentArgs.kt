/*
 * Wraps the required packageId for the VIP product fragment and moves it between the data class, a
 * Bundle and a SavedStateHandle under the key packageId; for example,
 * VipProductFragmentArgs(3).toBundle() yields a bundle that fromBundle turns back into
 * VipProductFragmentArgs(3).
 */
package com.brilavio.carjiji.common.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VipProductFragmentArgs(
  public val packageId: Int,
) : NavArgs {
  @Suppress("CanBeVal", "LocalVariableName")
  public fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putInt("packageId", this.packageId)
    return __result
  }

  @Suppress("CanBeVal", "LocalVariableName")
  public fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    // The value is stored under the same key that fromSavedStateHandle reads, so the two methods
    // round-trip.
    __result.set("packageId", this.packageId)
    return __result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): VipProductFragmentArgs {
      bundle.setClassLoader(VipProductFragmentArgs::class.java.classLoader)
      val __packageId : Int
      if (bundle.containsKey("packageId")) {
        // Reached only when the key exists; a value of another type stored under packageId would
        // come back as 0 from getInt.
        __packageId = bundle.getInt("packageId")
      } else {
        throw IllegalArgumentException("Required argument \"packageId\" is missing and does not have an android:defaultValue")
      }
      return VipProductFragmentArgs(__packageId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VipProductFragmentArgs {
      val __packageId : Int?
      if (savedStateHandle.contains("packageId")) {
        __packageId = savedStateHandle["packageId"]
        if (__packageId == null) {
          throw IllegalArgumentException("Argument \"packageId\" of type integer does not support null values")
        }
      } else {
        // A missing key is an error because packageId has no default, so there is no fallback
        // value to use.
        throw IllegalArgumentException("Required argument \"packageId\" is missing and does not have an android:defaultValue")
      }
      return VipProductFragmentArgs(__packageId)
    }
  }
}
