/*
 * Rebuilds the figures of one submitted mock exam from a navigation Bundle: lessonId, score,
 * isPass, useTime, answerCount and wrongCount. fromBundle checks each key in that order and throws
 * IllegalArgumentException at the first absent one. It also throws when useTime is present but
 * null, so it returns only with all six values set.
 */
package com.brilavio.carjiji.exam.mockexam.ui.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Figures of one submitted mock exam, under the keys MockExamFragmentDirections writes. None has a
 * default, so reading throws when any is absent.
 */
public data class MockExamResultFragmentArgs(
  public val lessonId: Int,
  public val score: Int,
  public val isPass: Boolean,
  public val useTime: String,
  public val answerCount: Int,
  public val wrongCount: Int,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MockExamResultFragmentArgs {
      bundle.setClassLoader(MockExamResultFragmentArgs::class.java.classLoader)
      val __lessonId : Int
      if (bundle.containsKey("lessonId")) {
        __lessonId = bundle.getInt("lessonId")
      } else {
        throw IllegalArgumentException("Required argument \"lessonId\" is missing and does not have an android:defaultValue")
      }
      val __score : Int
      if (bundle.containsKey("score")) {
        __score = bundle.getInt("score")
      } else {
        throw IllegalArgumentException("Required argument \"score\" is missing and does not have an android:defaultValue")
      }
      val __isPass : Boolean
      // getBoolean gives false for an absent key, so without the containsKey test a missing flag
      // would read as a failed exam.
      if (bundle.containsKey("isPass")) {
        __isPass = bundle.getBoolean("isPass")
      } else {
        throw IllegalArgumentException("Required argument \"isPass\" is missing and does not have an android:defaultValue")
      }
      val __useTime : String?
      if (bundle.containsKey("useTime")) {
        __useTime = bundle.getString("useTime")
        if (__useTime == null) {
          throw IllegalArgumentException("Argument \"useTime\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"useTime\" is missing and does not have an android:defaultValue")
      }
      val __answerCount : Int
      if (bundle.containsKey("answerCount")) {
        __answerCount = bundle.getInt("answerCount")
      } else {
        throw IllegalArgumentException("Required argument \"answerCount\" is missing and does not have an android:defaultValue")
      }
      val __wrongCount : Int
      if (bundle.containsKey("wrongCount")) {
        __wrongCount = bundle.getInt("wrongCount")
      } else {
        throw IllegalArgumentException("Required argument \"wrongCount\" is missing and does not have an android:defaultValue")
      }
      // Example: a bundle lacking both score and useTime fails at score, the earlier check, and
      // never reaches useTime.
      return MockExamResultFragmentArgs(__lessonId, __score, __isPass, __useTime, __answerCount,
          __wrongCount)
    }
  }
}
