/*
 * Converts the one integer cashOutId for the cash-out detail screen between a typed data class and
 * a Bundle or SavedStateHandle, always under the key "cashOutId". Writing never fails, and both
 * read paths throw IllegalArgumentException when the key is absent, because the argument has no
 * default.
 */
package com.brilavio.carjiji.me.coach.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CashOutDetailFragmentArgs(
  val cashOutId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("cashOutId", this.cashOutId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("cashOutId", this.cashOutId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CashOutDetailFragmentArgs {
      bundle.setClassLoader(CashOutDetailFragmentArgs::class.java.classLoader)
      val __cashOutId : Int
      // getInt returns 0 for a missing key, so this check is what makes the argument required. For
      // example, an empty Bundle throws here rather than giving cashOutId 0.
      if (bundle.containsKey("cashOutId")) {
        __cashOutId = bundle.getInt("cashOutId")
      } else {
        throw IllegalArgumentException("Required argument \"cashOutId\" is missing and does not have an android:defaultValue")
      }
      return CashOutDetailFragmentArgs(__cashOutId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CashOutDetailFragmentArgs {
      val __cashOutId : Int?
      if (savedStateHandle.contains("cashOutId")) {
        // SavedStateHandle stores boxed values, so the result is an Int? that can be null even
        // when the key exists.
        __cashOutId = savedStateHandle["cashOutId"]
        // A stored null is rejected before it is passed on as a non-null Int.
        if (__cashOutId == null) {
          throw IllegalArgumentException("Argument \"cashOutId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cashOutId\" is missing and does not have an android:defaultValue")
      }
      return CashOutDetailFragmentArgs(__cashOutId)
    }
  }
}
