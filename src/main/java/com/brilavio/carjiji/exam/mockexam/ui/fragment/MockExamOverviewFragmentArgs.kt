/*
 * Carries the one integer argument, examId, for the mock-exam overview screen. toBundle and
 * toSavedStateHandle store it under "examId". fromBundle and fromSavedStateHandle restore it, and
 * each fails with IllegalArgumentException when that key is absent. The bundle reader checks only
 * whether the key is present. The saved-state reader also rejects a null value.
 */
package com.brilavio.carjiji.exam.mockexam.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class MockExamOverviewFragmentArgs(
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
    public fun fromBundle(bundle: Bundle): MockExamOverviewFragmentArgs {
      // The class loader is attached to the bundle before it is read.
      bundle.setClassLoader(MockExamOverviewFragmentArgs::class.java.classLoader)
      val __examId : Int
      // Without this check, getInt would give 0 for an absent key instead of failing.
      if (bundle.containsKey("examId")) {
        __examId = bundle.getInt("examId")
      } else {
        throw IllegalArgumentException("Required argument \"examId\" is missing and does not have an android:defaultValue")
      }
      return MockExamOverviewFragmentArgs(__examId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        MockExamOverviewFragmentArgs {
      // The value is nullable here because the handle lookup may return null even when the key
      // exists.
      val __examId : Int?
      if (savedStateHandle.contains("examId")) {
        __examId = savedStateHandle["examId"]
        if (__examId == null) {
          throw IllegalArgumentException("Argument \"examId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"examId\" is missing and does not have an android:defaultValue")
      }
      return MockExamOverviewFragmentArgs(__examId)
    }
  }
}
