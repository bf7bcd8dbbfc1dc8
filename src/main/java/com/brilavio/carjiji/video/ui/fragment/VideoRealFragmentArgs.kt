/*
 * Wraps a required lessonId and moves it in and out of a Bundle or a SavedStateHandle under the
 * key "lessonId". The from-functions in the companion reject a missing key with
 * IllegalArgumentException. Writing VideoRealFragmentArgs(5) with toBundle and reading it back
 * with fromBundle returns VideoRealFragmentArgs(5).
 */
package com.brilavio.carjiji.video.ui.fragment

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Class for accessing navigation arguments.
 */
data class VideoRealFragmentArgs(
  val lessonId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("lessonId", this.lessonId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("lessonId", this.lessonId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VideoRealFragmentArgs {
      bundle.setClassLoader(VideoRealFragmentArgs::class.java.classLoader)
      val __lessonId : Int
      // Bundle.getInt yields 0 when the key is missing, so without this check an absent lessonId
      // would read as 0 instead of failing.
      if (bundle.containsKey("lessonId")) {
        __lessonId = bundle.getInt("lessonId")
      } else {
        throw IllegalArgumentException("Required argument \"lessonId\" is missing and does not have an android:defaultValue")
      }
      return VideoRealFragmentArgs(__lessonId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VideoRealFragmentArgs {
      val __lessonId : Int?
      if (savedStateHandle.contains("lessonId")) {
        __lessonId = savedStateHandle["lessonId"]
        // The handle may contain the key mapped to null, which a non-null Int cannot hold, so it
        // is rejected here.
        if (__lessonId == null) {
          throw IllegalArgumentException("Argument \"lessonId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lessonId\" is missing and does not have an android:defaultValue")
      }
      return VideoRealFragmentArgs(__lessonId)
    }
  }
}
