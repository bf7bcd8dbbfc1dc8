/*
 * Holds the screen's one required integer argument, lessonId, and converts it to and from a Bundle
 * or a SavedStateHandle under the key "lessonId". Both readers throw IllegalArgumentException when
 * the key is absent, because the argument has no default value.
 */
package com.brilavio.carjiji.exam.common.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WrongFavorFragmentArgs(
  val lessonId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putInt("lessonId", this.lessonId)
    return __result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result.set("lessonId", this.lessonId)
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WrongFavorFragmentArgs {
      bundle.classLoader = WrongFavorFragmentArgs::class.java.classLoader
      val __lessonId : Int
      // containsKey is needed because getInt returns 0 for a missing key, so 0 could not be told
      // apart from a real lesson id.
      if (bundle.containsKey("lessonId")) {
        __lessonId = bundle.getInt("lessonId")
      } else {
        throw IllegalArgumentException("Required argument \"lessonId\" is missing and does not have an android:defaultValue")
      }
      return WrongFavorFragmentArgs(__lessonId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WrongFavorFragmentArgs {
      // The value is nullable because a SavedStateHandle can hold null under a present key. Such a
      // null is rejected, since lessonId is a non-null Int.
      val __lessonId : Int?
      if (savedStateHandle.contains("lessonId")) {
        __lessonId = savedStateHandle["lessonId"]
        if (__lessonId == null) {
          throw IllegalArgumentException("Argument \"lessonId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lessonId\" is missing and does not have an android:defaultValue")
      }
      return WrongFavorFragmentArgs(__lessonId)
    }
  }
}
