/*
 * Carries the three nullable string arguments for WebViewFragment and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "title", "url" and "richText". The to-functions
 * always write all three keys, even when a value is null, so their output can be read back by the
 * matching from-function. The from-functions require every key to be present, throw
 * IllegalArgumentException for the first missing one, and accept a null value for any key that is
 * present.
 */
package com.brilavio.carjiji.common.ui.fragment

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WebViewFragmentArgs(
  val title: String?,
  val url: String?,
  val richText: String?
) : NavArgs {
  fun toBundle(): Bundle {
    // A null property is still stored under its key, so fromBundle later finds the key and
    // restores null instead of throwing.
    val result = Bundle()
    result.putString("title", this.title)
    result.putString("url", this.url)
    result.putString("richText", this.richText)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    result.set("url", this.url)
    result.set("richText", this.richText)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
      // The class loader is set on the bundle before any values are read from it.
      bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __url : String?
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url")
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      val __richText : String?
      if (bundle.containsKey("richText")) {
        __richText = bundle.getString("richText")
      } else {
        throw IllegalArgumentException("Required argument \"richText\" is missing and does not have an android:defaultValue")
      }
      return WebViewFragmentArgs(__title, __url, __richText)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebViewFragmentArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __url : String?
      if (savedStateHandle.contains("url")) {
        __url = savedStateHandle["url"]
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      val __richText : String?
      if (savedStateHandle.contains("richText")) {
        __richText = savedStateHandle["richText"]
      } else {
        throw IllegalArgumentException("Required argument \"richText\" is missing and does not have an android:defaultValue")
      }
      return WebViewFragmentArgs(__title, __url, __richText)
    }
  }
}
