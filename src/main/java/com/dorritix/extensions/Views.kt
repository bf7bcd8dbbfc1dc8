/*
 * Sets a View's click listener to a DebounceOnClickListener built from the given interval and
 * block.
 */
package com.dorritix.extensions

import android.view.View

fun View.setOnClickListener(
    debounceInterval: Long,
    blockListener: (View) -> Unit
) {
    setOnClickListener(
        DebounceOnClickListener(
            debounceInterval,
            blockListener
        )
    )
}
