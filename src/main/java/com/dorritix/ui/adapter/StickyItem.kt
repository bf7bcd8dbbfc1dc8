package com.dorritix.ui.adapter

import android.view.View

/**
 * 用于标记 item 是否作为吸顶标题；
 * ViewSetup 用于设置和还原吸顶标题栏 view
 */
interface StickyItem {
    val isSticky: Boolean

    /**
     * Setup and teardown come in pairs, and teardown restores what setup changed.
     */
    interface ViewSetup {
        fun setupStickyHeaderView(stickyHeader: View)
        fun teardownStickyHeaderView(stickyHeader: View)
    }
}
