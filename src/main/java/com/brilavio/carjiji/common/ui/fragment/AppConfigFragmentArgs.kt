/*
 * Carries one required AppConfig navigation argument under the key "appConfig" and converts it to
 * and from a Bundle or a SavedStateHandle. The write methods check AppConfig's class at runtime
 * and store it as a Parcelable or a Serializable. The read methods accept either form and throw
 * IllegalArgumentException when the key is absent or holds null. toBundle pairs with fromBundle
 * and toSavedStateHandle with fromSavedStateHandle, so the key string must stay the same in all
 * four.
 */
package com.brilavio.carjiji.common.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brilavio.carjiji.common.viewmodel.AppConfig
import java.io.Serializable

data class AppConfigFragmentArgs(
  val appConfig: AppConfig
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is stored as a parcel. A
    // type implementing neither makes every call throw UnsupportedOperationException, whatever the
    // argument value.
    if (Parcelable::class.java.isAssignableFrom(AppConfig::class.java)) {
      result.putParcelable("appConfig", this.appConfig as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AppConfig::class.java)) {
      result.putSerializable("appConfig", this.appConfig as Serializable)
    } else {
      throw UnsupportedOperationException(AppConfig::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // The same type choice as toBundle, so a handle and a bundle built from one instance hold the
    // value in the same form.
    if (Parcelable::class.java.isAssignableFrom(AppConfig::class.java)) {
      result.set("appConfig", this.appConfig as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AppConfig::class.java)) {
      result.set("appConfig", this.appConfig as Serializable)
    } else {
      throw UnsupportedOperationException(AppConfig::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AppConfigFragmentArgs {
      // The app's class loader lets the Bundle rebuild the AppConfig class when it unparcels the
      // value.
      bundle.setClassLoader(AppConfigFragmentArgs::class.java.classLoader)
      val __appConfig : AppConfig?
      if (bundle.containsKey("appConfig")) {
        if (Parcelable::class.java.isAssignableFrom(AppConfig::class.java) ||
            Serializable::class.java.isAssignableFrom(AppConfig::class.java)) {
          // get returns the stored object whether it went in through putParcelable or
          // putSerializable, and it is cast straight back to AppConfig.
          __appConfig = bundle.get("appConfig") as AppConfig?
        } else {
          throw UnsupportedOperationException(AppConfig::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but maps to null is rejected because the appConfig property is
        // non-null.
        if (__appConfig == null) {
          throw IllegalArgumentException("Argument \"appConfig\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"appConfig\" is missing and does not have an android:defaultValue")
      }
      return AppConfigFragmentArgs(__appConfig)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AppConfigFragmentArgs {
      val __appConfig : AppConfig?
      if (savedStateHandle.contains("appConfig")) {
        if (Parcelable::class.java.isAssignableFrom(AppConfig::class.java) ||
            Serializable::class.java.isAssignableFrom(AppConfig::class.java)) {
          // Same type check and null rule as fromBundle, read from the handle's map.
          __appConfig = savedStateHandle.get<AppConfig?>("appConfig")
        } else {
          throw UnsupportedOperationException(AppConfig::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__appConfig == null) {
          throw IllegalArgumentException("Argument \"appConfig\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"appConfig\" is missing and does not have an android:defaultValue")
      }
      return AppConfigFragmentArgs(__appConfig)
    }
  }
}
