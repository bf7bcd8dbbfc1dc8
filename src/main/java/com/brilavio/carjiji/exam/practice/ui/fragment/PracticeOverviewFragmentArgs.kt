/*
 * Carries the single required integer booklet id for the practice overview screen and converts it
 * to and from a Bundle and a SavedStateHandle, always under the key "bookletId". Both static
 * readers throw IllegalArgumentException when the key is absent, and the handle reader also
 * rejects a stored null, so every instance that is built holds a real id.
 */
package com.brilavio.carjiji.exam.practice.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PracticeOverviewFragmentArgs(
        val bookletId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("bookletId", this.bookletId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("bookletId", this.bookletId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PracticeOverviewFragmentArgs {
            // The bundle's class loader is set to this class's own loader before any value is read
            // from it.
            bundle.classLoader = PracticeOverviewFragmentArgs::class.java.classLoader
            val __bookletId : Int
            if (bundle.containsKey("bookletId")) {
                __bookletId = bundle.getInt("bookletId")
            } else {
                throw IllegalArgumentException("Required argument \"bookletId\" is missing and does not have an android:defaultValue")
            }
            return PracticeOverviewFragmentArgs(__bookletId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PracticeOverviewFragmentArgs {
            val __bookletId : Int?
            if (savedStateHandle.contains("bookletId")) {
                __bookletId = savedStateHandle["bookletId"]
                // A SavedStateHandle holds untyped values, so a key can be present with null and
                // still pass contains; Bundle.getInt can never return null, which is why
                // fromBundle needs no such check.
                if (__bookletId == null) {
                    throw IllegalArgumentException("Argument \"bookletId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookletId\" is missing and does not have an android:defaultValue")
            }
            return PracticeOverviewFragmentArgs(__bookletId)
        }
    }
}
