/*
 * Wraps a click callback and drops clicks that arrive within interval milliseconds of the last
 * accepted one.
 */
package com.dorritix.extensions

import android.view.View

class DebounceOnClickListener(
    private val interval: Long,
    private val blockListener: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // Rejected clicks do not reset the timer.
        if (currentTime - lastClickTime >= interval) {
            lastClickTime = currentTime
            blockListener(v)
        }
    }
}
