/*
 * Carries one required integer, earningsId, for a navigation destination, and converts it to and
 * from a Bundle or a SavedStateHandle. All four conversions use the same "earningsId" key, so it
 * must stay identical everywhere. Both readers throw IllegalArgumentException when the key is
 * absent.
 */
package com.brilavio.carjiji.me.coach.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class EarningsDetailFragmentArgs(
    val earningsId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("earningsId", this.earningsId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("earningsId", this.earningsId)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): EarningsDetailFragmentArgs {
            bundle.classLoader = EarningsDetailFragmentArgs::class.java.classLoader
            // The key check is needed because getInt returns 0 for a missing key, which would look
            // like a real id of 0.
            return if (bundle.containsKey("earningsId")) {
                val earningsId: Int = bundle.getInt("earningsId")
                EarningsDetailFragmentArgs(earningsId)
            } else {
                throw IllegalArgumentException("Required argument \"earningsId\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EarningsDetailFragmentArgs {
            return if (savedStateHandle.contains("earningsId")) {
                val earningsId: Int? = savedStateHandle.get("earningsId")
                // A SavedStateHandle can hold null under a present key, so finding the key does
                // not prove there is a usable value.
                if (earningsId == null) {
                    throw IllegalArgumentException("Argument \"earningsId\" of type integer does not support null values")
                } else {
                    EarningsDetailFragmentArgs(earningsId)
                }
            } else {
                throw IllegalArgumentException("Required argument \"earningsId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
