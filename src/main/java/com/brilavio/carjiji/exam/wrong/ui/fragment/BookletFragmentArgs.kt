/*
 * Holds BookletFragment's single required Int argument, lessonId, and converts it to and from a
 * Bundle or a SavedStateHandle under the key "lessonId". Both from methods throw
 * IllegalArgumentException when that key is absent.
 */
package com.brilavio.carjiji.exam.wrong.ui.fragment

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BookletFragmentArgs(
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
    fun fromBundle(bundle: Bundle): BookletFragmentArgs {
      // The class loader is set before reading so the bundle can unparcel its contents.
      bundle.classLoader = BookletFragmentArgs::class.java.classLoader
      val __lessonId : Int
      if (bundle.containsKey("lessonId")) {
        __lessonId = bundle.getInt("lessonId")
      } else {
        throw IllegalArgumentException("Required argument \"lessonId\" is missing and does not have an android:defaultValue")
      }
      return BookletFragmentArgs(__lessonId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BookletFragmentArgs {
      val __lessonId : Int?
      if (savedStateHandle.contains("lessonId")) {
        __lessonId = savedStateHandle["lessonId"]
        // The key can be present with a null value, which an Int cannot hold, so null is rejected
        // separately from a missing key.
        if (__lessonId == null) {
          throw IllegalArgumentException("Argument \"lessonId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lessonId\" is missing and does not have an android:defaultValue")
      }
      return BookletFragmentArgs(__lessonId)
    }
  }
}
