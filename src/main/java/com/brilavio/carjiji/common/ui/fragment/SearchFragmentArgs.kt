/*
 * Carries the search screen's single required argument, a SearchType, between a Bundle or a
 * SavedStateHandle and a typed object. The two to-methods write the value under the key
 * "searchType". The two from-methods read it back from that key, and they reject a missing key or
 * a null value with IllegalArgumentException. Which put or set call is used depends on whether
 * SearchType is Parcelable or Serializable.
 */
package com.brilavio.carjiji.common.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brilavio.carjiji.common.viewmodel.SearchType
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class SearchFragmentArgs(
  val searchType: SearchType
) : NavArgs {
  /**
   * The Bundle written here is the input that fromBundle expects, so the key and the type dispatch
   * must change together.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(SearchType::class.java)) {
      result.putParcelable("searchType", this.searchType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SearchType::class.java)) {
      result.putSerializable("searchType", this.searchType as Serializable)
    } else {
      throw UnsupportedOperationException(SearchType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * This mirrors toBundle for a SavedStateHandle. The cast picks which set overload is called, but
   * the same key is used either way.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SearchType::class.java)) {
      result.set("searchType", this.searchType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SearchType::class.java)) {
      result.set("searchType", this.searchType as Serializable)
    } else {
      throw UnsupportedOperationException(SearchType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SearchFragmentArgs {
      // The class loader is set first so that a Parcelable or Serializable app class can be
      // unmarshalled from the Bundle. Without it, reading an app type may fail.
      bundle.setClassLoader(SearchFragmentArgs::class.java.classLoader)
      val __searchType : SearchType?
      if (bundle.containsKey("searchType")) {
        if (Parcelable::class.java.isAssignableFrom(SearchType::class.java) ||
            Serializable::class.java.isAssignableFrom(SearchType::class.java)) {
          // The untyped value is cast to SearchType. If a value of another type is stored under
          // the key, this throws ClassCastException instead of IllegalArgumentException.
          __searchType = bundle.get("searchType") as SearchType?
        } else {
          throw UnsupportedOperationException(SearchType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here. This is separate from the
        // missing-key case below.
        if (__searchType == null) {
          throw IllegalArgumentException("Argument \"searchType\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default value, so a Bundle without the key cannot produce arguments at all.
        throw IllegalArgumentException("Required argument \"searchType\" is missing and does not have an android:defaultValue")
      }
      return SearchFragmentArgs(__searchType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchFragmentArgs {
      val __searchType : SearchType?
      if (savedStateHandle.contains("searchType")) {
        if (Parcelable::class.java.isAssignableFrom(SearchType::class.java) ||
            Serializable::class.java.isAssignableFrom(SearchType::class.java)) {
          // Unlike fromBundle, this path sets no class loader. It reads the value with a typed
          // get, and the same null and missing-key checks follow.
          __searchType = savedStateHandle.get<SearchType?>("searchType")
        } else {
          throw UnsupportedOperationException(SearchType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__searchType == null) {
          throw IllegalArgumentException("Argument \"searchType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"searchType\" is missing and does not have an android:defaultValue")
      }
      return SearchFragmentArgs(__searchType)
    }
  }
}
