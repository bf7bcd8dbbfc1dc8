/*
 * Carries the arguments of the product payment screen: a product type, a product id and an
 * optional vipId that defaults to -1. toBundle and toSavedStateHandle write all three keys.
 * fromBundle and fromSavedStateHandle require productType and productId, throwing
 * IllegalArgumentException if either is missing, and fall back to -1 when vipId is absent. The
 * product type is stored as Parcelable if its class implements Parcelable, otherwise as
 * Serializable. A class implementing neither makes the writers throw
 * UnsupportedOperationException, and the readers throw it once the key is present.
 */
package com.brilavio.carjiji.common.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brilavio.carjiji.common.ui.fragment.base.PaidProductType
import java.io.Serializable

data class ProductPaymentFragmentArgs(
  val productType: PaidProductType,
  val productId: Int,
  val vipId: Int = -1
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is preferred over Serializable when the type implements both, matching the order
    // used by the other writer.
    if (Parcelable::class.java.isAssignableFrom(PaidProductType::class.java)) {
      result.putParcelable("productType", this.productType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PaidProductType::class.java)) {
      result.putSerializable("productType", this.productType as Serializable)
    } else {
      throw UnsupportedOperationException(PaidProductType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putInt("productId", this.productId)
    // vipId is written even when it is -1, so the readers find the key and take the stored value
    // rather than their own default.
    result.putInt("vipId", this.vipId)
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
    result.set("vipId", this.vipId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductPaymentFragmentArgs {
      // The class loader lets bundle.get rebuild an app-defined product type from parcelled data.
      bundle.classLoader = ProductPaymentFragmentArgs::class.java.classLoader
      val __productType : PaidProductType?
      if (bundle.containsKey("productType")) {
        if (Parcelable::class.java.isAssignableFrom(PaidProductType::class.java) ||
            Serializable::class.java.isAssignableFrom(PaidProductType::class.java)) {
          // A null under a present key passes the nullable cast and is rejected by the check
          // below; a value of the wrong type throws ClassCastException.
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
      // getInt would yield 0 for a missing key, so presence is checked first to keep a missing id
      // from becoming 0.
      if (bundle.containsKey("productId")) {
        __productId = bundle.getInt("productId")
      } else {
        throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
      }
      val __vipId : Int
      // A missing vipId takes -1; for example, a bundle holding only productType and productId 5
      // yields ProductPaymentFragmentArgs(type, 5, -1).
      if (bundle.containsKey("vipId")) {
        __vipId = bundle.getInt("vipId")
      } else {
        __vipId = -1
      }
      return ProductPaymentFragmentArgs(__productType, __productId, __vipId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductPaymentFragmentArgs {
      val __productType : PaidProductType?
      if (savedStateHandle.contains("productType")) {
        if (Parcelable::class.java.isAssignableFrom(PaidProductType::class.java) ||
            Serializable::class.java.isAssignableFrom(PaidProductType::class.java)) {
          // The handle returns the stored object directly, so no class loader step is needed
          // before the null check.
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
        // A present key holding null is an error for productId, which has no default to fall back
        // on.
        __productId = savedStateHandle.get<Int?>("productId")
        if (__productId == null) {
          throw IllegalArgumentException("Argument \"productId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
      }
      val __vipId : Int?
      if (savedStateHandle.contains("vipId")) {
        // Unlike a missing key, which gives -1, a null stored under a present vipId key throws.
        __vipId = savedStateHandle.get<Int?>("vipId")
        if (__vipId == null) {
          throw IllegalArgumentException("Argument \"vipId\" of type integer does not support null values")
        }
      } else {
        __vipId = -1
      }
      return ProductPaymentFragmentArgs(__productType, __productId, __vipId)
    }
  }
}
