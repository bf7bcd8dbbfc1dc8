/*
 * Hides or shows the system bars, status bar, navigation bar and soft keyboard through the
 * WindowInsetsControllerCompat of a window and view, and reads the window size. Every bar helper
 * funnels into hideSystemUI or showSystemUI with a WindowInsetsCompat.Type mask. Fragment variants
 * hide the bars once and observe the view lifecycle, so the same types are shown again when the
 * fragment's view is destroyed.
 */
package com.dorritix.extensions

import android.app.Activity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.window.layout.WindowMetricsCalculator

/**
 * types is a WindowInsetsCompat.Type bitmask. The default behaviour lets a swipe reveal the bars
 * only briefly while they stay hidden.
 */
fun hideSystemUI(
    window: Window,
    view: View,
    types: Int,
    behavior: Int = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
) {
    WindowCompat.getInsetsController(window, view).apply {
        hide(types)
        systemBarsBehavior = behavior
    }
}

/**
 * FULL-SCREEN immersive mode: hides the system bars of this window.
 */
fun Window.hideSystemUI() = hideSystemBar(this, decorView)

/**
 * Keeps the window from taking focus, so showing it does not bring the hidden system bars back.
 */
fun Window.disabledFocusable() = setFlags(
    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
)

/**
 * Undoes disabledFocusable by clearing FLAG_NOT_FOCUSABLE, letting the window take focus and
 * keyboard input again.
 */
fun Window.enabledFocusable() = clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

fun showSystemUI(
    window: Window,
    view: View,
    types: Int
) {
    // Only shows the types; any systemBarsBehavior set while hiding stays in place.
    WindowCompat.getInsetsController(window, view).show(types)
}

/**
 * The systemBars mask covers both the status and navigation bars in one call.
 */
fun hideSystemBar(
    window: Window,
    view: View,
    behavior: Int = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
) {
    hideSystemUI(
        window,
        view,
        WindowInsetsCompat.Type.systemBars(),
        behavior
    )
}

fun showSystemBar(
    window: Window,
    view: View
) {
    showSystemUI(window, view, WindowInsetsCompat.Type.systemBars())
}

fun hideStatusBar(
    window: Window,
    view: View,
    behavior: Int = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
) {
    hideSystemUI(
        window,
        view,
        WindowInsetsCompat.Type.statusBars(),
        behavior
    )
}

fun showStatusBar(
    window: Window,
    view: View
) {
    showSystemUI(window, view, WindowInsetsCompat.Type.statusBars())
}

fun hideNavigationBar(
    window: Window,
    view: View,
    behavior: Int = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
) {
    hideSystemUI(
        window,
        view,
        WindowInsetsCompat.Type.navigationBars(),
        behavior
    )
}

fun showNavigationBar(
    window: Window,
    view: View
) {
    showSystemUI(window, view, WindowInsetsCompat.Type.navigationBars())
}

/**
 * 当前 Fragment 视图独自隐藏 系统界面 且 在 Fragment 视图销毁时 状态恢复 原始状态
 * @receiver Fragment
 * @param window Window
 * @param view View
 * @param types Int Type (系统界面类型)
 * @param behavior Int 隐藏交互策略
 */
fun Fragment.hideSystemUIOnlyCurrent(
    window: Window,
    view: View,
    types: Int,
    behavior: Int = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
) {
    hideSystemUI(window, view, types, behavior)
    // The observer is bound to viewLifecycleOwner rather than to the fragment, so the bars return
    // when the view is destroyed (e.g. when the fragment is replaced onto the back stack) even if
    // the fragment survives. viewLifecycleOwner throws if the fragment has no view yet.
    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            // Reshows exactly the types passed in, using the window and view captured when the
            // observer was added.
            showSystemUI(window, view, types)
        }
    })
}

fun Fragment.hideSystemBarOnlyCurrent(
    window: Window,
    view: View,
    behavior: Int = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
) {
    hideSystemUIOnlyCurrent(
        window,
        view,
        WindowInsetsCompat.Type.systemBars(),
        behavior
    )
}

@Suppress("UNUSED")
fun Window.hideSoftKeyboard(
    view: View,
    clearFocus: Boolean = true
) {
    WindowCompat.getInsetsController(this, view).apply {
        hide(WindowInsetsCompat.Type.ime())
        // Pass clearFocus = false to leave the view focused once the keyboard is hidden.
        if (clearFocus) {
            view.clearFocus()
        }
    }
}

@Suppress("UNUSED")
fun Window.showSoftKeyboard(
    view: View
) {
    WindowCompat.getInsetsController(this, view)
        .show(WindowInsetsCompat.Type.ime())
    // Focus goes to the same view used to get the controller. requestFocus returns false, which is
    // ignored here, if the view cannot take focus.
    view.requestFocus()
}

/**
 * 当前窗口的宽高（像素）
 */
val Activity.windowWidth: Int
    get() = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this).bounds.width()

/**
 * Uses the host activity's current window metrics, recomputed on every read. requireActivity
 * throws if the fragment is detached.
 */
val Fragment.windowWidth: Int
    get() = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(requireActivity()).bounds.width()

val Activity.windowHeight: Int
    get() = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this).bounds.height()

val Fragment.windowHeight: Int
    get() = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(requireActivity()).bounds.height()
