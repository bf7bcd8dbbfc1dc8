/*
 * Builds the navigation requests that leave the mock-exam overview. One goes to the mock-exam
 * screen and carries examId. The other is the graph-wide transcript action.
 */
package com.brilavio.carjiji.exam.mockexam.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brilavio.carjiji.MockExamGraphDirections
import com.brilavio.carjiji.R

public class MockExamOverviewFragmentDirections private constructor() {
  private data class ActionMockExamOverviewFragmentToMockExamFragment(
    public val examId: Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_mockExamOverviewFragment_to_mockExamFragment

    /**
     * A new Bundle is built on each read, and its "examId" key is the same one
     * MockExamFragmentArgs.fromBundle requires.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("examId", this.examId)
        return result
      }
  }

  public companion object {
    public fun actionMockExamOverviewFragmentToMockExamFragment(examId: Int): NavDirections =
        ActionMockExamOverviewFragmentToMockExamFragment(examId)

    /**
     * Passes lessonId through unchanged to the shared graph action.
     */
    public fun actionGlobalTranscriptFragment(lessonId: Int): NavDirections =
        MockExamGraphDirections.actionGlobalTranscriptFragment(lessonId)
  }
}
