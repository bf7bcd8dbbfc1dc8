package com.dorritix.util

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object DimensionUtils {

    /**
     * 導航欄高度，導航欄未顯示時為 0
     */
    fun getNavigationBarHeightIfShow(activity: Activity): Int {
        // Insets exist only while the decor view is attached; before that 0 is returned.
        val insets = ViewCompat.getRootWindowInsets(activity.window.decorView) ?: return 0
        val type = WindowInsetsCompat.Type.navigationBars()
        return if (insets.isVisible(type)) insets.getInsets(type).bottom else 0
    }
}
