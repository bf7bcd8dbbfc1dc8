/*
 * Holds the one integer orderId argument for the order detail screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "orderId". The two from* factories reverse toBundle
 * and toSavedStateHandle. Both reject input that lacks the key rather than using a default.
 */
package com.brilavio.carjiji.me.order.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OrderDetailFragmentArgs(
  val orderId: Int,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("orderId", this.orderId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("orderId", this.orderId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OrderDetailFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.classLoader = OrderDetailFragmentArgs::class.java.classLoader
      val __orderId : Int
      // There is no default, so a missing key must fail here, because getInt on its own would
      // quietly return 0.
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getInt("orderId")
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      return OrderDetailFragmentArgs(__orderId)
    }

    @JvmStatic
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderDetailFragmentArgs {
      val __orderId : Int?
      if (savedStateHandle.contains("orderId")) {
        __orderId = savedStateHandle["orderId"]
        // The key can be present but hold null, which is rejected because orderId is a non-null
        // Int.
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      return OrderDetailFragmentArgs(__orderId)
    }
  }
}
