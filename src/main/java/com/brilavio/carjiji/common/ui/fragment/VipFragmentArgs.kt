/*
 * Carries the single required vipId for the VIP fragment and converts it to and from a Bundle or a
 * SavedStateHandle, both under the key vipId; the writing and reading methods must keep that key
 * in step, or every read throws.
 */
package com.brilavio.carjiji.common.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VipFragmentArgs(
  public val vipId: Int,
) : NavArgs {
  @Suppress("CanBeVal", "LocalVariableName")
  public fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putInt("vipId", this.vipId)
    return __result
  }

  @Suppress("CanBeVal", "LocalVariableName")
  public fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result.set("vipId", this.vipId)
    return __result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): VipFragmentArgs {
      // Sets the class loader the bundle uses when it unparcels its contents, before any key is
      // read.
      bundle.setClassLoader(VipFragmentArgs::class.java.classLoader)
      val __vipId : Int
      if (bundle.containsKey("vipId")) {
        // containsKey checks only that the key is present: if vipId were stored as some other
        // type, getInt would return 0 instead of throwing.
        __vipId = bundle.getInt("vipId")
      } else {
        throw IllegalArgumentException("Required argument \"vipId\" is missing and does not have an android:defaultValue")
      }
      return VipFragmentArgs(__vipId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VipFragmentArgs {
      val __vipId : Int?
      if (savedStateHandle.contains("vipId")) {
        __vipId = savedStateHandle["vipId"]
        // A key that is present but holds null is rejected separately from a missing key, because
        // vipId is a non-null Int.
        if (__vipId == null) {
          throw IllegalArgumentException("Argument \"vipId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"vipId\" is missing and does not have an android:defaultValue")
      }
      return VipFragmentArgs(__vipId)
    }
  }
}
