/*
 * Holds the single required booklet id and converts it to and from a Bundle or a SavedStateHandle
 * under the key "bookletId". Both readers throw IllegalArgumentException when the key is absent,
 * and the handle reader also throws on a stored null.
 */
package com.brilavio.carjiji.exam.practice.ui.fragment

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PracticeFragmentArgs(
  val bookletId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("bookletId", this.bookletId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("bookletId", this.bookletId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PracticeFragmentArgs {
      // Sets the class loader before any value is read from the bundle.
      bundle.setClassLoader(PracticeFragmentArgs::class.java.classLoader)
      val __bookletId : Int
      // The explicit key check is needed because getInt returns 0 for a missing key, which would
      // be indistinguishable from a real id of 0.
      if (bundle.containsKey("bookletId")) {
        __bookletId = bundle.getInt("bookletId")
      } else {
        throw IllegalArgumentException("Required argument \"bookletId\" is missing and does not have an android:defaultValue")
      }
      return PracticeFragmentArgs(__bookletId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PracticeFragmentArgs {
      // Nullable because a SavedStateHandle can hold null under an existing key.
      val __bookletId : Int?
      if (savedStateHandle.contains("bookletId")) {
        __bookletId = savedStateHandle["bookletId"]
        if (__bookletId == null) {
          throw IllegalArgumentException("Argument \"bookletId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bookletId\" is missing and does not have an android:defaultValue")
      }
      return PracticeFragmentArgs(__bookletId)
    }
  }
}
