/*
 * Carries the two arguments of the product purchase screen, a product type and a product id, and
 * converts them to and from a Bundle or a SavedStateHandle under the keys "productType" and
 * "productId". toBundle and toSavedStateHandle write both keys, and fromBundle and
 * fromSavedStateHandle read them back. The readers throw IllegalArgumentException when a key is
 * absent or holds null, so a round trip gives an equal instance. The product type is stored as
 * Parcelable if its class implements Parcelable, otherwise as Serializable. A class implementing
 * neither makes the writers throw UnsupportedOperationException, and the readers throw it once the
 * key is present.
 */
package com.brilavio.carjiji.common.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brilavio.carjiji.common.ui.fragment.base.PaidProductType
import java.io.Serializable

data class ProductBuyFragmentArgs(
  val productType: PaidProductType,
  val productId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces goes through
    // putParcelable; the key strings here must match those read in fromBundle.
    if (Parcelable::class.java.isAssignableFrom(PaidProductType::class.java)) {
      result.putParcelable("productType", this.productType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PaidProductType::class.java)) {
      result.putSerializable("productType", this.productType as Serializable)
    } else {
      throw UnsupportedOperationException(PaidProductType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putInt("productId", this.productId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PaidProductType::class.java)) {
      result.set("productType", this.productType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PaidProductType::class.java)) {
      result.set("productType", this.productType as Serializable)
    } else {
      throw UnsupportedOperationException(PaidProductType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("productId", this.productId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductBuyFragmentArgs {
      // The bundle needs this class loader so that bundle.get can rebuild a product type instance
      // from parcelled data; without it, unparcelling a class of this app may not find the class.
      bundle.classLoader = ProductBuyFragmentArgs::class.java.classLoader
      val __productType : PaidProductType?
      if (bundle.containsKey("productType")) {
        if (Parcelable::class.java.isAssignableFrom(PaidProductType::class.java) ||
            Serializable::class.java.isAssignableFrom(PaidProductType::class.java)) {
          // The nullable cast lets a stored null reach the explicit check below instead of failing
          // in the cast, while a value of another type still throws ClassCastException.
          __productType = bundle.get("productType") as PaidProductType?
          if (__productType == null) {
            throw IllegalArgumentException("Argument \"productType\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(PaidProductType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productType\" is missing and does not have an android:defaultValue")
      }
      val __productId : Int
      // containsKey is checked first because getInt returns 0 for a missing key, which could not
      // be told apart from a real id of 0.
      if (bundle.containsKey("productId")) {
        __productId = bundle.getInt("productId")
      } else {
        throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
      }
      return ProductBuyFragmentArgs(__productType, __productId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductBuyFragmentArgs {
      val __productType : PaidProductType?
      if (savedStateHandle.contains("productType")) {
        if (Parcelable::class.java.isAssignableFrom(PaidProductType::class.java) ||
            Serializable::class.java.isAssignableFrom(PaidProductType::class.java)) {
          // No class loader is set here; the handle returns the stored object as it is, and a null
          // under a present key is rejected just below.
          __productType = savedStateHandle.get<PaidProductType?>("productType")
          if (__productType == null) {
            throw IllegalArgumentException("Argument \"productType\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(PaidProductType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productType\" is missing and does not have an android:defaultValue")
      }
      val __productId : Int?
      if (savedStateHandle.contains("productId")) {
        // The id is read as a nullable Int because the handle can hold null under a present key,
        // and such a null is an error rather than a default.
        __productId = savedStateHandle.get<Int?>("productId")
        if (__productId == null) {
          throw IllegalArgumentException("Argument \"productId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
      }
      return ProductBuyFragmentArgs(__productType, __productId)
    }
  }
}
