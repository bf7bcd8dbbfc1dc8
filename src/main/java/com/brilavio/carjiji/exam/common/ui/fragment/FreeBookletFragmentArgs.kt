/*
 * Carries a title and a lesson id between screens and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "title" and "lessonId". Each reader undoes its matching writer,
 * so the key strings must stay identical on both sides. Both readers throw
 * IllegalArgumentException when a key is absent, and they also throw when a present title is null.
 */
package com.brilavio.carjiji.exam.common.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class FreeBookletFragmentArgs(
  val title: String,
  val lessonId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putInt("lessonId", this.lessonId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    result.set("lessonId", this.lessonId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FreeBookletFragmentArgs {
      // The class loader is set before any value is read so that the Bundle unparcels its contents
      // with this class's loader.
      bundle.setClassLoader(FreeBookletFragmentArgs::class.java.classLoader)
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __lessonId : Int
      if (bundle.containsKey("lessonId")) {
        // getInt returns 0 for an absent key, so the containsKey check is what turns a missing
        // lessonId into an error instead of lesson 0.
        __lessonId = bundle.getInt("lessonId")
      } else {
        throw IllegalArgumentException("Required argument \"lessonId\" is missing and does not have an android:defaultValue")
      }
      return FreeBookletFragmentArgs(__title, __lessonId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FreeBookletFragmentArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      // This is Int? because the handle's lookup yields a nullable value, so a stored null must be
      // rejected explicitly, unlike the Bundle path.
      val __lessonId : Int?
      if (savedStateHandle.contains("lessonId")) {
        __lessonId = savedStateHandle["lessonId"]
        if (__lessonId == null) {
          throw IllegalArgumentException("Argument \"lessonId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lessonId\" is missing and does not have an android:defaultValue")
      }
      return FreeBookletFragmentArgs(__title, __lessonId)
    }
  }
}
