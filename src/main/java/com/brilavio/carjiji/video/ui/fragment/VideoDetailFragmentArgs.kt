/*
 * Holds the single Int argument videoId for a navigation destination and converts it to and from a
 * Bundle or a SavedStateHandle. All four conversions use the key "videoId", so writing 42 with
 * toBundle and reading it with fromBundle gives VideoDetailFragmentArgs(42) back.
 */
package com.brilavio.carjiji.video.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VideoDetailFragmentArgs(
  val videoId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("videoId", this.videoId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("videoId", this.videoId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VideoDetailFragmentArgs {
      bundle.setClassLoader(VideoDetailFragmentArgs::class.java.classLoader)
      val __videoId : Int
      // There is no default value, so a missing key raises an error instead of falling back to
      // something like 0.
      if (bundle.containsKey("videoId")) {
        __videoId = bundle.getInt("videoId")
      } else {
        throw IllegalArgumentException("Required argument \"videoId\" is missing and does not have an android:defaultValue")
      }
      return VideoDetailFragmentArgs(__videoId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VideoDetailFragmentArgs {
      val __videoId : Int?
      if (savedStateHandle.contains("videoId")) {
        __videoId = savedStateHandle["videoId"]
        // The key can be present but hold null. An Int argument rejects that case with its own
        // message, separate from the missing-key case.
        if (__videoId == null) {
          throw IllegalArgumentException("Argument \"videoId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"videoId\" is missing and does not have an android:defaultValue")
      }
      // At this point __videoId is smart-cast to a non-null Int, because both null paths above
      // have already thrown.
      return VideoDetailFragmentArgs(__videoId)
    }
  }
}
