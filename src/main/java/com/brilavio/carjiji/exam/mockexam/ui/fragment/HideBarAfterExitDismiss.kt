/*
 * Hides the system bars for this fragment half a second after a dismiss.
 */
package com.brilavio.carjiji.exam.mockexam.ui.fragment

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.delay

internal suspend fun RealMockExamFragment.hideBarAfterExitDismiss() {
    // If the calling coroutine is cancelled during this wait, the bars stay visible.
    delay(500L)
    ImmersionBar.with(this, false).run {
        hideBar(BarHide.FLAG_HIDE_BAR)
        init()
    }
}
