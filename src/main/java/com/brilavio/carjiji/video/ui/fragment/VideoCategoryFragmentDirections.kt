/*
 * Supplies the argument-free navigation actions from the video category screen to the common video
 * screen and to two lesson screens; each wraps only its action ID.
 */
package com.brilavio.carjiji.video.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brilavio.carjiji.R

/**
 * The private constructor leaves the companion functions as the only way in.
 */
class VideoCategoryFragmentDirections private constructor() {
  companion object {
    fun actionVideoCategoryFragmentToVideoCommonFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_videoCategoryFragment_to_videoCommonFragment)

    fun actionVideoCategoryFragmentToVideoLesson2Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_videoCategoryFragment_to_videoLesson2Fragment)

    fun actionVideoCategoryFragmentToVideoLesson3Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_videoCategoryFragment_to_videoLesson3Fragment)
  }
}
