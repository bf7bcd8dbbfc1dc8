/*
 * Removes the item animator so change updates redraw without animation.
 */
package com.dorritix.extensions

import androidx.recyclerview.widget.RecyclerView

/**
 * 这个方法的目的是为了去除RecyclerView刷新时的闪烁
 */
fun RecyclerView.avoidFlashing() {
    itemAnimator = null
}
