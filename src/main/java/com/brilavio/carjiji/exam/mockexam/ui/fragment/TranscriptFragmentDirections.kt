/*
 * Exposes the graph-wide transcript action in this fragment's scope, passing lessonId straight to
 * MockExamGraphDirections without any check of its own.
 */
package com.brilavio.carjiji.exam.mockexam.ui.fragment

import androidx.navigation.NavDirections
import com.brilavio.carjiji.MockExamGraphDirections

class TranscriptFragmentDirections private constructor() {
  companion object {
    fun actionGlobalTranscriptFragment(lessonId: Int): NavDirections =
        MockExamGraphDirections.actionGlobalTranscriptFragment(lessonId)
  }
}
