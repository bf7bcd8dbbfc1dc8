package com.brilavio.carjiji

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Global actions of mockExamGraph. Every screen of that graph forwards to these.
 */
class MockExamGraphDirections private constructor() {
  private data class ActionGlobalTranscriptFragment(
    val lessonId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_transcriptFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("lessonId", this.lessonId)
        return result
      }
  }

  companion object {
    public fun actionGlobalTranscriptFragment(lessonId: Int): NavDirections =
        ActionGlobalTranscriptFragment(lessonId)
  }
}
