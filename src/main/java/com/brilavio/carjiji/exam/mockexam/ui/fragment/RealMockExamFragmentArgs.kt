/*
 * Holds the required integer examId navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle, always under the key "examId". Both readers reject a missing key, so
 * navigation must pass examId.
 */
package com.brilavio.carjiji.exam.mockexam.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class RealMockExamFragmentArgs(
  public val examId: Int
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("examId", this.examId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("examId", this.examId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RealMockExamFragmentArgs {
      // The class loader is set before reading so the bundle unparcels with this class's loader.
      bundle.classLoader = RealMockExamFragmentArgs::class.java.classLoader
      val __examId : Int
      // The key is checked first because getInt returns 0 for a missing key, which would hide its
      // absence.
      if (bundle.containsKey("examId")) {
        __examId = bundle.getInt("examId")
      } else {
        throw IllegalArgumentException("Required argument \"examId\" is missing and does not have an android:defaultValue")
      }
      return RealMockExamFragmentArgs(__examId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RealMockExamFragmentArgs {
      val __examId : Int?
      if (savedStateHandle.contains("examId")) {
        __examId = savedStateHandle["examId"]
        // A key that is present but holds null is rejected, since examId is a non-null Int.
        if (__examId == null) {
          throw IllegalArgumentException("Argument \"examId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"examId\" is missing and does not have an android:defaultValue")
      }
      return RealMockExamFragmentArgs(__examId)
    }
  }
}
