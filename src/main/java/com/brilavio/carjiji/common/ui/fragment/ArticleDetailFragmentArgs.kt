/*
 * Wraps a required Int articleId and round-trips it through a Bundle or a SavedStateHandle under
 * the key "articleId". Each read method throws IllegalArgumentException when the key is missing.
 */
package com.brilavio.carjiji.common.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ArticleDetailFragmentArgs(
  val articleId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("articleId", this.articleId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("articleId", this.articleId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ArticleDetailFragmentArgs {
      bundle.setClassLoader(ArticleDetailFragmentArgs::class.java.classLoader)
      val __articleId : Int
      // The containsKey check comes first because getInt returns 0 for an absent key, which would
      // silently open article 0.
      if (bundle.containsKey("articleId")) {
        __articleId = bundle.getInt("articleId")
      } else {
        throw IllegalArgumentException("Required argument \"articleId\" is missing and does not have an android:defaultValue")
      }
      return ArticleDetailFragmentArgs(__articleId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ArticleDetailFragmentArgs {
      val __articleId : Int?
      if (savedStateHandle.contains("articleId")) {
        // A handle can map a present key to null, and that value cannot fill the non-null Int
        // property, so it is rejected below.
        __articleId = savedStateHandle.get<Int?>("articleId")
        if (__articleId == null) {
          throw IllegalArgumentException("Argument \"articleId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"articleId\" is missing and does not have an android:defaultValue")
      }
      return ArticleDetailFragmentArgs(__articleId)
    }
  }
}
