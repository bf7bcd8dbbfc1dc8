/*
 * Holds the single required schoolId argument for the school detail screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "schoolId". The fromBundle and
 * fromSavedStateHandle methods throw IllegalArgumentException when the key is absent, so every
 * caller must supply it. The toBundle and toSavedStateHandle methods each build a new container
 * holding only that key.
 */
package com.brilavio.carjiji.me.coach.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SchoolDetailFragmentArgs(
    val schoolId: Int,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("schoolId", this.schoolId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("schoolId", this.schoolId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SchoolDetailFragmentArgs {
            bundle.classLoader = SchoolDetailFragmentArgs::class.java.classLoader
            val schoolId : Int
            if (bundle.containsKey("schoolId")) {
                // Because containsKey passed, this returns the stored value; if that value is not
                // an Int, getInt returns the default 0 instead.
                schoolId = bundle.getInt("schoolId")
            } else {
                throw IllegalArgumentException("Required argument \"schoolId\" is missing and does not have an android:defaultValue")
            }
            return SchoolDetailFragmentArgs(schoolId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SchoolDetailFragmentArgs {
            // The type is nullable because the handle can hold null under the key, which an Int
            // argument cannot accept.
            val schoolId : Int?
            if (savedStateHandle.contains("schoolId")) {
                schoolId = savedStateHandle["schoolId"]
                // After this null check, schoolId is smart-cast to Int, so it can be passed to the
                // constructor below.
                if (schoolId == null) {
                    throw IllegalArgumentException("Argument \"schoolId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"schoolId\" is missing and does not have an android:defaultValue")
            }
            return SchoolDetailFragmentArgs(schoolId)
        }
    }
}
