package com.brilavio.carjiji.exam.practice.ui.fragment

import android.os.Bundle

import androidx.navigation.NavDirections

import com.brilavio.carjiji.R

/**
 * Builds the navigation action from practice to the result screen. The private constructor leaves
 * the companion factory as the only entry point. The factory returns a private data class seen
 * only as NavDirections, whose arguments bundle carries all seven values.
 */
class PracticeFragmentDirections private constructor() {
  /**
   * As a data class, two actions with equal arguments compare equal.
   */
  private data class ActionPracticeFragmentToPracticeResultFragment(
    val bookletId: Int,
    val bookletName: String,
    val useTime: String,
    val thisAnswerCount: Int,
    val thisWrongCount: Int,
    val allCompleteCount: Int,
    val allIncompleteCount: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_practiceFragment_to_practiceResultFragment

    /**
     * A fresh Bundle is built on every read. The keys must match the names the result destination
     * reads its arguments by.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("bookletId", this.bookletId)
        result.putString("bookletName", this.bookletName)
        result.putString("useTime", this.useTime)
        result.putInt("thisAnswerCount", this.thisAnswerCount)
        result.putInt("thisWrongCount", this.thisWrongCount)
        result.putInt("allCompleteCount", this.allCompleteCount)
        result.putInt("allIncompleteCount", this.allIncompleteCount)
        return result
      }
  }

  companion object {
    /**
     * The parameter order must match the caller in PracticeFragment, because several of the
     * parameters share the Int type.
     */
    fun actionPracticeFragmentToPracticeResultFragment(
      bookletId: Int,
      bookletName: String,
      useTime: String,
      thisAnswerCount: Int,
      thisWrongCount: Int,
      allCompleteCount: Int,
      allIncompleteCount: Int
    ): NavDirections = ActionPracticeFragmentToPracticeResultFragment(bookletId, bookletName,
        useTime, thisAnswerCount, thisWrongCount, allCompleteCount, allIncompleteCount)
  }
}
