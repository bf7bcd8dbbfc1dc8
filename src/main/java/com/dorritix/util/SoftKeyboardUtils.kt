/*
 * Shows or hides the soft keyboard through InputMethodManager. It also infers whether the keyboard
 * is visible from how far the window's visible display frame falls short of the root height.
 * isOpen checks this once. pullKeyboardTop reacts to the root layout shrinking or growing,
 * scrolling a field into view or back to the top. setOnVisibilityChangedListener reports changes
 * only between the owner's onCreate and onDestroy.
 */
package com.dorritix.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ScrollView
import androidx.core.content.getSystemService
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import timber.log.Timber

object SoftKeyboardUtils {

    /**
     * 打開軟鍵盤
     */
    fun open(et: EditText) {
        // Focus is taken first because showSoftInput acts on the focused view.
        et.isFocusable = true
        et.isFocusableInTouchMode = true
        et.requestFocus()
        val inputManager = et.context.getSystemService<InputMethodManager>()
        inputManager?.showSoftInput(et, 0)
    }

    /**
     * 關閉軟鍵盤
     */
    fun close(view: View) {
        // A detached view has no window token, so nothing happens then.
        if (view.windowToken != null) {
            val inputManager = view.context.getSystemService<InputMethodManager>()
            view.clearFocus()
            inputManager?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * 關閉軟鍵盤
     */
    fun close(activity: Activity) {
        activity.currentFocus?.let {
            close(it)
        }
    }

    /**
     * 判斷軟鍵盤是否可見
     */
    fun isOpen(activity: Activity): Boolean {
        val windowHeight = activity.window.decorView.height
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        // The shown navigation bar is subtracted so it isn't counted as keyboard; for a 2000 px
        // window the keyboard counts as open when diff exceeds 500.
        val diff = windowHeight - rect.bottom - DimensionUtils.getNavigationBarHeightIfShow(activity)
        Timber.d("高度差：$diff")
        return diff > windowHeight / 4
    }

    /**
     * # 優化軟鍵盤 bug
     * 搭配 XML Layout 使用以下程式碼
     * NestedScrollView : android:fillViewport="true"
     * RootLayout : android:id="@+id/containLayout"
     * EditText : android:id="@+id/etTest"
     */
    fun pullKeyboardTop(activity: Activity, lyRootID: Int, vID: Int, svID: Int) {
        val containLayout = activity.findViewById<ViewGroup>(lyRootID)
        val height = (activity.getSystemService<WindowManager>()!!).defaultDisplay.height
        containLayout.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val needMove = oldBottom - bottom
            val scrollView = activity.findViewById<ScrollView>(svID)
            // 鍵盤彈出
            if (needMove > height / 4) {
                // Posting defers the measurement until the scroll view has handled the new layout.
                scrollView.post {
                    val editTextView = activity.findViewById<View>(vID)
                    val location = IntArray(2)
                    editTextView.getLocationOnScreen(location)
                    val rectTmp = Rect()
                    activity.window.decorView.getWindowVisibleDisplayFrame(rectTmp)
                    // How far the field's bottom on screen passes the new layout bottom plus the
                    // frame top; for example, field bottom 1500, bottom 1100 and top 80 give 320
                    // px to scroll.
                    val diff = (location[1] + editTextView.height) - bottom - rectTmp.top
                    if (diff > 0) {
                        scrollView.scrollBy(0, diff)
                    }
                }
            } else if (-needMove > height / 4) {
                scrollView.scrollTo(0, 0)
            }
        }
    }

    /**
     * 監聽鍵盤開關
     */
    fun setOnVisibilityChangedListener(owner: LifecycleOwner, view: View, onVisibilityChanged: (Boolean) -> Unit) {
        // Captured by the listener so the callback fires only on a change; starting false means an
        // already open keyboard is reported once.
        var preVisible = false
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            view.rootView.getWindowVisibleDisplayFrame(rect)
            val heightDiff = view.rootView.height - rect.bottom
            // Fixed 200 px threshold, unlike the quarter-height rule in isOpen.
            val visible = heightDiff > 200
            if (visible != preVisible) {
                preVisible = visible
                onVisibilityChanged(visible)
            }
        }
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                view.viewTreeObserver.addOnGlobalLayoutListener(listener)
            }

            // Removing the same listener instance stops callbacks after the owner is destroyed.
            override fun onDestroy(owner: LifecycleOwner) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
        })
    }
}
