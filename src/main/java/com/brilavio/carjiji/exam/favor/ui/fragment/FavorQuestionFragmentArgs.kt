/*
 * Carries one required integer, lessonId, between navigation destinations. It writes the value
 * into a Bundle or SavedStateHandle under the key "lessonId" and reads it back through the
 * companion factories, which reject absent or null values.
 */
package com.brilavio.carjiji.exam.favor.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class FavorQuestionFragmentArgs(
  val lessonId: Int
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("lessonId", this.lessonId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("lessonId", this.lessonId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FavorQuestionFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read from it.
      bundle.classLoader = FavorQuestionFragmentArgs::class.java.classLoader
      val __lessonId : Int
      // No default exists, so a bundle without the key fails with IllegalArgumentException instead
      // of silently yielding zero from getInt.
      if (bundle.containsKey("lessonId")) {
        __lessonId = bundle.getInt("lessonId")
      } else {
        throw IllegalArgumentException("Required argument \"lessonId\" is missing and does not have an android:defaultValue")
      }
      return FavorQuestionFragmentArgs(__lessonId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FavorQuestionFragmentArgs {
      val __lessonId : Int?
      if (savedStateHandle.contains("lessonId")) {
        __lessonId = savedStateHandle["lessonId"]
        // The handle can hold the key mapped to null, and that case is rejected separately from a
        // missing key.
        if (__lessonId == null) {
          throw IllegalArgumentException("Argument \"lessonId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lessonId\" is missing and does not have an android:defaultValue")
      }
      return FavorQuestionFragmentArgs(__lessonId)
    }
  }
}
