/*
 * Holds the one required lessonId for the transcript screen and moves it between this typed form
 * and a Bundle or SavedStateHandle, each under the key "lessonId". A missing value is rejected
 * rather than defaulted.
 */
package com.brilavio.carjiji.exam.mockexam.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TranscriptFragmentArgs(
  val lessonId: Int
) : NavArgs {
  fun toBundle(): Bundle = Bundle().apply {
    putInt("lessonId", this@TranscriptFragmentArgs.lessonId)
  }

  fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
    set("lessonId", this@TranscriptFragmentArgs.lessonId)
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TranscriptFragmentArgs {
      bundle.classLoader = TranscriptFragmentArgs::class.java.classLoader
      val __lessonId : Int
      // containsKey guards the read since getInt yields 0 for a missing key, so a missing lessonId
      // fails loudly instead of becoming lesson 0.
      if (bundle.containsKey("lessonId")) {
        __lessonId = bundle.getInt("lessonId")
      } else {
        throw IllegalArgumentException("Required argument \"lessonId\" is missing and does not have an android:defaultValue")
      }
      return TranscriptFragmentArgs(__lessonId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TranscriptFragmentArgs {
      val __lessonId : Int?
      if (savedStateHandle.contains("lessonId")) {
        __lessonId = savedStateHandle["lessonId"]
        // contains() is true even when the stored value is null, so null gets its own error; past
        // this check __lessonId is known to be non-null.
        if (__lessonId == null) {
          throw IllegalArgumentException("Argument \"lessonId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lessonId\" is missing and does not have an android:defaultValue")
      }
      return TranscriptFragmentArgs(__lessonId)
    }
  }
}
