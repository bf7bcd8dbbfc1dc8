/*
 * Carries the one required integer, articleId, between navigation and its destination, under the
 * key "articleId" in a Bundle or a SavedStateHandle. The to* methods write that key and the from*
 * methods read it back. A value written by toBundle therefore comes back unchanged through
 * fromBundle.
 */
package com.brilavio.carjiji.exam.common.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ExamArticleDetailFragmentArgs(
  val articleId: Int
) : NavArgs {
  @Suppress("CanBeVal", "unchecked_cast")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("articleId", this.articleId)
    return result
  }

  @Suppress("CanBeVal", "unchecked_cast")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("articleId", this.articleId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ExamArticleDetailFragmentArgs {
      // Sets the bundle's class loader before any read, so any unparcelling during the lookup uses
      // this class's loader.
      bundle.setClassLoader(ExamArticleDetailFragmentArgs::class.java.classLoader)
      val __articleId : Int
      // The explicit key check is needed because getInt returns 0 for a missing key, which would
      // otherwise pass as a real article id.
      if (bundle.containsKey("articleId")) {
        __articleId = bundle.getInt("articleId")
      } else {
        throw IllegalArgumentException("Required argument \"articleId\" is missing and does not have an android:defaultValue")
      }
      return ExamArticleDetailFragmentArgs(__articleId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ExamArticleDetailFragmentArgs {
      val __articleId : Int?
      if (savedStateHandle.contains("articleId")) {
        __articleId = savedStateHandle["articleId"]
        // A key that is present but maps to null is rejected, because an Int argument cannot hold
        // null.
        if (__articleId == null) {
          throw IllegalArgumentException("Argument \"articleId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"articleId\" is missing and does not have an android:defaultValue")
      }
      return ExamArticleDetailFragmentArgs(__articleId)
    }
  }
}
