/*
 * Builds the NavDirections for the two actions that leave this screen, one to the wrong-question
 * screen and one to the favor-question screen. Each action carries lessonId under the "lessonId"
 * key. The private constructor and private classes mean callers can only get these actions through
 * the companion factories, typed as NavDirections.
 */
package com.brilavio.carjiji.exam.common.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brilavio.carjiji.R

class WrongFavorFragmentDirections private constructor() {
  private data class ActionWrongFavorFragmentToWrongQuestionFragment(
    val lessonId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_wrongFavorFragment_to_wrongQuestionFragment

    /**
     * The getter builds a new Bundle on every access, so changing a returned bundle does not
     * affect later reads.
     */
    override val arguments: Bundle
      get() {
        val __result = Bundle()
        __result.putInt("lessonId", this.lessonId)
        return __result
      }
  }

  private data class ActionWrongFavorFragmentToFavorQuestionFragment(
    val lessonId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_wrongFavorFragment_to_favorQuestionFragment

    override val arguments: Bundle
      get() {
        val __result = Bundle()
        __result.putInt("lessonId", this.lessonId)
        return __result
      }
  }

  companion object {
    fun actionWrongFavorFragmentToWrongQuestionFragment(lessonId: Int): NavDirections =
        ActionWrongFavorFragmentToWrongQuestionFragment(lessonId)

    fun actionWrongFavorFragmentToFavorQuestionFragment(lessonId: Int): NavDirections =
        ActionWrongFavorFragmentToFavorQuestionFragment(lessonId)
  }
}
