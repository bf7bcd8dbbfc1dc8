/*
 * Builds the navigation action from the exam overview to the exam screen, packing examId under the
 * key "examId" and naming the destination by its action id.
 */
package com.brilavio.carjiji.exam.mockexam.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brilavio.carjiji.R

class RealMockExamOverviewFragmentDirections private constructor() {
  private data class ActionRealMockExamOverviewFragmentToRealMockExamFragment(
    val examId: Int
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_realMockExamOverviewFragment_to_realMockExamFragment

    /**
     * This is computed on each access, so every read returns a new Bundle and no caller shares a
     * stored one.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("examId", this@ActionRealMockExamOverviewFragmentToRealMockExamFragment.examId)
        return result
      }
  }

  companion object {
    fun actionRealMockExamOverviewFragmentToRealMockExamFragment(examId: Int):
        NavDirections = ActionRealMockExamOverviewFragmentToRealMockExamFragment(examId)
  }
}
