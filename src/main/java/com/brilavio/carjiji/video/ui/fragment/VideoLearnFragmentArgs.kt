/*
 * Holds the one required lessonId argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "lessonId". The to-functions write that key, and the companion
 * from-functions read it back, throwing IllegalArgumentException when it is absent. A round trip
 * of VideoLearnFragmentArgs(42) through toBundle and then fromBundle yields an equal
 * VideoLearnFragmentArgs(42).
 */
package com.brilavio.carjiji.video.ui.fragment

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Class for accessing navigation arguments.
 */
data class VideoLearnFragmentArgs(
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
    fun fromBundle(bundle: Bundle): VideoLearnFragmentArgs {
      bundle.setClassLoader(VideoLearnFragmentArgs::class.java.classLoader)
      val __lessonId : Int
      // The containsKey check matters because Bundle.getInt returns 0 for a missing key. Without
      // it, an absent lessonId would silently become 0.
      if (bundle.containsKey("lessonId")) {
        __lessonId = bundle.getInt("lessonId")
      } else {
        throw IllegalArgumentException("Required argument \"lessonId\" is missing and does not have an android:defaultValue")
      }
      return VideoLearnFragmentArgs(__lessonId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VideoLearnFragmentArgs {
      val __lessonId : Int?
      if (savedStateHandle.contains("lessonId")) {
        __lessonId = savedStateHandle["lessonId"]
        // A SavedStateHandle can hold the key mapped to null, so presence alone is not enough.
        // Null is rejected because lessonId is a non-null Int.
        if (__lessonId == null) {
          throw IllegalArgumentException("Argument \"lessonId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lessonId\" is missing and does not have an android:defaultValue")
      }
      return VideoLearnFragmentArgs(__lessonId)
    }
  }
}
