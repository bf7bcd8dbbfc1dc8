/*
 * Suspends 500 ms, then hides status and navigation bars on this fragment through ImmersionBar.
 */
package com.brilavio.carjiji.exam.mockexam.ui.fragment

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.delay

/**
 * 错题弹窗关闭后隐藏状态栏和导航栏
 */
internal suspend fun RealMockExamFragment.hideBarAfterWrongDialog() {
    delay(500)
    ImmersionBar.with(this, false).hideBar(BarHide.FLAG_HIDE_BAR).init()
}
