package com.brilavio.carjiji.exam.wrong.ui.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Lesson whose wrong questions are shown. lessonId has no default, so reading throws when it is
 * absent.
 */
data class WrongQuestionFragmentArgs(
  val lessonId: Int
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WrongQuestionFragmentArgs {
      bundle.classLoader = WrongQuestionFragmentArgs::class.java.classLoader
      val __lessonId : Int
      // getInt returns 0 for a missing key, so presence is checked first.
      if (bundle.containsKey("lessonId")) {
        __lessonId = bundle.getInt("lessonId")
      } else {
        throw IllegalArgumentException("Required argument \"lessonId\" is missing and does not have an android:defaultValue")
      }
      return WrongQuestionFragmentArgs(__lessonId)
    }
  }
}
