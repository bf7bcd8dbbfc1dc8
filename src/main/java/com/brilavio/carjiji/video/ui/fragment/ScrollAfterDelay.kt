package com.brilavio.carjiji.video.ui.fragment

import kotlinx.coroutines.delay

// Waits briefly, then applies the given scroll position.
suspend fun VideoDetailFragment.scrollAfterDelay(scrollY: Int) {
    // The 350 ms wait is cancellable, so a cancelled caller never applies the scroll.
    delay(350)
    binding.scrollView.scrollY = scrollY
}
