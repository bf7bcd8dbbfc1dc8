/*
 * Holds the one required examId for the exam overview screen and converts it to and from a Bundle
 * or a SavedStateHandle, always under the key "examId". The from-methods throw
 * IllegalArgumentException when the value is absent instead of falling back to a default.
 */
package com.brilavio.carjiji.exam.mockexam.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RealMockExamOverviewFragmentArgs(
  val examId: Int
) : NavArgs {
  fun toBundle(): Bundle = Bundle().apply {
    putInt("examId", this@RealMockExamOverviewFragmentArgs.examId)
  }

  fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
    set("examId", this@RealMockExamOverviewFragmentArgs.examId)
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RealMockExamOverviewFragmentArgs {
      bundle.classLoader = RealMockExamOverviewFragmentArgs::class.java.classLoader
      val __examId : Int
      // containsKey is checked first because getInt returns 0 for an absent key, which would
      // otherwise turn into examId 0 without any error.
      if (bundle.containsKey("examId")) {
        __examId = bundle.getInt("examId")
      } else {
        throw IllegalArgumentException("Required argument \"examId\" is missing and does not have an android:defaultValue")
      }
      return RealMockExamOverviewFragmentArgs(__examId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        RealMockExamOverviewFragmentArgs {
      val __examId : Int?
      if (savedStateHandle.contains("examId")) {
        __examId = savedStateHandle["examId"]
        // A key stored with a null value still passes contains(), so null is rejected separately;
        // this check also lets the Int? be passed to the constructor as an Int.
        if (__examId == null) {
          throw IllegalArgumentException("Argument \"examId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"examId\" is missing and does not have an android:defaultValue")
      }
      return RealMockExamOverviewFragmentArgs(__examId)
    }
  }
}
