/*
 * Waits 350 milliseconds, then sets the fragment's scroll view to scrollY.
 */
package com.brilavio.carjiji.me.coach.fragment

import kotlinx.coroutines.delay

internal suspend fun SchoolDetailFragment.scrollYDelay(scrollY: Int) {
    delay(350)
    binding.scrollView.scrollY = scrollY
}
