/*
 * Builds the navigation requests that leave the mock-exam screen. One goes to the result screen
 * and carries the exam outcome. The other goes to the transcript screen and is delegated to
 * MockExamGraphDirections. Each is a NavDirections whose actionId picks the route and whose
 * arguments bundle holds the values under fixed string keys.
 */
package com.brilavio.carjiji.exam.mockexam.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brilavio.carjiji.MockExamGraphDirections
import com.brilavio.carjiji.R

/**
 * The private constructor means callers use only the companion functions and never create an
 * instance.
 */
public class MockExamFragmentDirections private constructor() {
  private data class ActionMockExamFragmentToMockExamResultFragment(
    public val lessonId: Int,
    public val score: Int,
    public val isPass: Boolean,
    public val useTime: String,
    public val answerCount: Int,
    public val wrongCount: Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_mockExamFragment_to_mockExamResultFragment

    /**
     * A new Bundle is filled from the fields on every read, and its key names must match the ones
     * the receiving screen looks up.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("lessonId", this.lessonId)
        result.putInt("score", this.score)
        result.putBoolean("isPass", this.isPass)
        result.putString("useTime", this.useTime)
        result.putInt("answerCount", this.answerCount)
        result.putInt("wrongCount", this.wrongCount)
        return result
      }
  }

  public companion object {
    public fun actionMockExamFragmentToMockExamResultFragment(
      lessonId: Int,
      score: Int,
      isPass: Boolean,
      useTime: String,
      answerCount: Int,
      wrongCount: Int,
    ): NavDirections =
        ActionMockExamFragmentToMockExamResultFragment(lessonId, score, isPass, useTime,
        answerCount, wrongCount)

    /**
     * Delegates so the screens in this graph share one global transcript action and its lessonId
     * argument.
     */
    public fun actionGlobalTranscriptFragment(lessonId: Int): NavDirections =
        MockExamGraphDirections.actionGlobalTranscriptFragment(lessonId)
  }
}
