/*
 * Moves the one integer coachId for the coach detail screen into and out of a Bundle or
 * SavedStateHandle under the key "coachId". Both readers require the key, because no default
 * exists.
 */
package com.brilavio.carjiji.me.coach.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CoachDetailFragmentArgs(
  val coachId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("coachId", this.coachId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("coachId", this.coachId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CoachDetailFragmentArgs {
      bundle.setClassLoader(CoachDetailFragmentArgs::class.java.classLoader)
      val __coachId : Int
      // Without this check, getInt would quietly give 0 for an absent key. With it, a Bundle
      // lacking "coachId" makes the read fail.
      if (bundle.containsKey("coachId")) {
        __coachId = bundle.getInt("coachId")
      } else {
        throw IllegalArgumentException("Required argument \"coachId\" is missing and does not have an android:defaultValue")
      }
      return CoachDetailFragmentArgs(__coachId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CoachDetailFragmentArgs {
      val __coachId : Int?
      if (savedStateHandle.contains("coachId")) {
        // The handle gives back a boxed Int?, so both a missing key and a stored null have to be
        // ruled out.
        __coachId = savedStateHandle["coachId"]
        // A null value is refused, because coachId is a plain Int with no null form.
        if (__coachId == null) {
          throw IllegalArgumentException("Argument \"coachId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"coachId\" is missing and does not have an android:defaultValue")
      }
      return CoachDetailFragmentArgs(__coachId)
    }
  }
}
