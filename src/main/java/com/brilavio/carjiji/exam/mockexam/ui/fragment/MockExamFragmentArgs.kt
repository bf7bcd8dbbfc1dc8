/*
 * Holds the one integer argument, examId, that the mock-exam screen needs. It crosses a navigation
 * or state boundary under the key "examId": toBundle and toSavedStateHandle write it out, and the
 * companion's fromBundle and fromSavedStateHandle read it back. Both readers throw
 * IllegalArgumentException when the key is absent, so the argument has no default.
 */
package com.brilavio.carjiji.exam.mockexam.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class MockExamFragmentArgs(
  public val examId: Int,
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
    public fun fromBundle(bundle: Bundle): MockExamFragmentArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.setClassLoader(MockExamFragmentArgs::class.java.classLoader)
      val __examId : Int
      // The key check matters because getInt returns 0 for a missing key, which would silently
      // turn a missing argument into exam 0.
      if (bundle.containsKey("examId")) {
        __examId = bundle.getInt("examId")
      } else {
        throw IllegalArgumentException("Required argument \"examId\" is missing and does not have an android:defaultValue")
      }
      return MockExamFragmentArgs(__examId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MockExamFragmentArgs {
      val __examId : Int?
      if (savedStateHandle.contains("examId")) {
        __examId = savedStateHandle["examId"]
        // A key that is present but maps to null is rejected too, because examId is a non-null
        // Int.
        if (__examId == null) {
          throw IllegalArgumentException("Argument \"examId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"examId\" is missing and does not have an android:defaultValue")
      }
      return MockExamFragmentArgs(__examId)
    }
  }
}
