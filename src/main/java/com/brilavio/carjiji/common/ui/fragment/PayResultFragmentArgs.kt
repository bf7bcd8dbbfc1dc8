/*
 * Converts the arguments of the payment-result screen to and from a Bundle and a SavedStateHandle.
 * Each write method stores every field under a fixed string key. Each read method looks up the
 * same keys and rejects any missing or null required value. Only vipId may be absent, and it then
 * falls back to -1. The two object arguments are stored as Parcelable or Serializable, and the
 * choice is made by checking the declared class, so it is the same for every instance. A renamed
 * key must be changed in all four methods at once, or values written by one side can no longer be
 * read by the other.
 */
package com.brilavio.carjiji.common.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.brilavio.carjiji.common.event.PayResult
import com.brilavio.carjiji.common.model.OrderSubmitResult.PayData
import java.io.Serializable

/**
 * Holds the arguments as immutable values and marks them as NavArgs. Four are required, and vipId
 * defaults to -1, the same fallback both read methods use when its key is absent.
 */
data class PayResultFragmentArgs(
    val payResult: PayResult,
    val payType: Int,
    val payData: PayData,
    val orderId: Int,
    val vipId: Int = -1
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the PayResult class and not on the instance, so a given build always
        // takes the same branch. Parcelable is checked first, so a type implementing both
        // interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PayResult::class.java)) {
            result.putParcelable("payResult", this.payResult as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PayResult::class.java)) {
            result.putSerializable("payResult", this.payResult as Serializable)
        } else {
            // Enums land in the Serializable branch because java.lang.Enum implements
            // Serializable, so this throw is reached only by a class implementing neither
            // interface. The partly filled local Bundle is then discarded.
            throw UnsupportedOperationException(PayResult::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("payType", this.payType)
        // The same class-based choice is repeated for PayData independently, so the two object
        // arguments may be stored through different interfaces.
        if (Parcelable::class.java.isAssignableFrom(PayData::class.java)) {
            result.putParcelable("payData", this.payData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PayData::class.java)) {
            result.putSerializable("payData", this.payData as Serializable)
        } else {
            throw UnsupportedOperationException(PayData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("orderId", this.orderId)
        // vipId is always written, even when it is -1. fromBundle therefore reads it through the
        // key, and the result equals its own fallback.
        result.putInt("vipId", this.vipId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Uses exactly the keys of toBundle, so a handle built here can be read back by
        // fromSavedStateHandle.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PayResult::class.java)) {
            result.set("payResult", this.payResult as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PayResult::class.java)) {
            result.set("payResult", this.payResult as Serializable)
        } else {
            throw UnsupportedOperationException(PayResult::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The Int is stored boxed; fromSavedStateHandle reads it back as Int? and rejects null.
        result.set("payType", this.payType)
        if (Parcelable::class.java.isAssignableFrom(PayData::class.java)) {
            result.set("payData", this.payData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PayData::class.java)) {
            result.set("payData", this.payData as Serializable)
        } else {
            throw UnsupportedOperationException(PayData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("orderId", this.orderId)
        result.set("vipId", this.vipId)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION", "CAST_NEVER_SUCCEEDS")
        fun fromBundle(bundle: Bundle): PayResultFragmentArgs {
            // The class loader must be set before any read, so that app classes inside Parcelable
            // or Serializable values can be resolved when a Bundle restored from a parcel is
            // unpacked.
            bundle.classLoader = PayResultFragmentArgs::class.java.classLoader
            val __payResult : PayResult?
            if (bundle.containsKey("payResult")) {
                // This check only guards the read. Both interfaces are read the same way, through
                // the untyped get and a cast, and a value of another type under the key fails at
                // that cast with ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(PayResult::class.java) ||
                        Serializable::class.java.isAssignableFrom(PayResult::class.java)) {
                    __payResult = bundle.get("payResult") as PayResult?
                } else {
                    throw UnsupportedOperationException(PayResult::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is reported with its own message, apart
                // from a missing key.
                if (__payResult == null) {
                    throw IllegalArgumentException("Argument \"payResult\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"payResult\" is missing and does not have an android:defaultValue")
            }
            val __payType : Int
            if (bundle.containsKey("payType")) {
                // Bundle.getInt returns 0, not an error, when the key holds null or a non-Int
                // value. Only a missing key throws here.
                __payType = bundle.getInt("payType")
            } else {
                throw IllegalArgumentException("Required argument \"payType\" is missing and does not have an android:defaultValue")
            }
            val __payData : PayData?
            if (bundle.containsKey("payData")) {
                if (Parcelable::class.java.isAssignableFrom(PayData::class.java) || Serializable::class.java.isAssignableFrom(PayData::class.java)) {
                    __payData = bundle.get("payData") as PayData?
                } else {
                    throw UnsupportedOperationException(PayData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__payData == null) {
                    throw IllegalArgumentException("Argument \"payData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"payData\" is missing and does not have an android:defaultValue")
            }
            val __orderId : Int
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getInt("orderId")
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val __vipId : Int
            // Example: a Bundle holding only payResult, payType=1, payData and orderId=42 gives
            // vipId=-1.
            __vipId = if (bundle.containsKey("vipId")) {
                bundle.getInt("vipId")
            } else {
                -1
            }
            // The arguments are passed in constructor order, so payType and orderId, both Int,
            // must not be swapped.
            return PayResultFragmentArgs(__payResult, __payType, __payData, __orderId, __vipId)
        }

        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PayResultFragmentArgs {
            val __payResult : PayResult?
            if (savedStateHandle.contains("payResult")) {
                if (Parcelable::class.java.isAssignableFrom(PayResult::class.java) ||
                        Serializable::class.java.isAssignableFrom(PayResult::class.java)) {
                    __payResult = savedStateHandle.get("payResult")
                } else {
                    throw UnsupportedOperationException(PayResult::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__payResult == null) {
                    throw IllegalArgumentException("Argument \"payResult\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"payResult\" is missing and does not have an android:defaultValue")
            }
            // SavedStateHandle.get returns a nullable value, so integers are read as Int? and must
            // be checked for null explicitly.
            val __payType : Int?
            if (savedStateHandle.contains("payType")) {
                __payType = savedStateHandle.get("payType")
                if (__payType == null) {
                    throw IllegalArgumentException("Argument \"payType\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"payType\" is missing and does not have an android:defaultValue")
            }
            val __payData : PayData?
            if (savedStateHandle.contains("payData")) {
                if (Parcelable::class.java.isAssignableFrom(PayData::class.java) ||
                        Serializable::class.java.isAssignableFrom(PayData::class.java)) {
                    __payData = savedStateHandle.get("payData")
                } else {
                    throw UnsupportedOperationException(PayData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__payData == null) {
                    throw IllegalArgumentException("Argument \"payData\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"payData\" is missing and does not have an android:defaultValue")
            }
            val __orderId : Int?
            if (savedStateHandle.contains("orderId")) {
                __orderId = savedStateHandle.get("orderId")
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val __vipId : Int?
            if (savedStateHandle.contains("vipId")) {
                // A missing vipId falls back to -1, but a vipId key that is present and holds null
                // throws rather than falling back.
                __vipId = savedStateHandle.get("vipId")
                if (__vipId == null) {
                    throw IllegalArgumentException("Argument \"vipId\" of type integer does not support null values")
                }
            } else {
                __vipId = -1
            }
            // The non-null checks above let the nullable locals be passed to the constructor's
            // non-null parameters.
            return PayResultFragmentArgs(__payResult, __payType, __payData, __orderId, __vipId)
        }
    }
}
