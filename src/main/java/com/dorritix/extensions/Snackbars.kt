/*
 * Builds and shows a Material Snackbar anchored to a view, with one overload taking a string
 * resource id and one taking text. Each creates the Snackbar, applies the animation mode and
 * action only when given, passes the Snackbar to the optional extras callback, and shows it last.
 */
package com.dorritix.extensions

import android.view.View

import androidx.annotation.IntRange
import androidx.annotation.StringRes

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

// Ext. Snackbars
// View Snackbar
fun View.snackbar(@StringRes message: Int, @IntRange(
    from = -2L, to = 2147483647L) duration: Int =
    BaseTransientBottomBar.LENGTH_SHORT, @BaseTransientBottomBar.AnimationMode animationMode: Int? = null, @StringRes
                  actionText: Int? = null, action: View.OnClickListener? = null,
                  extras: ((view: Snackbar) -> Unit)? = null) {
    val snackbar =
        Snackbar.make(this, message, duration)
    animationMode?.let { snackbar.setAnimationMode(it) }
    // The action is set only when both text and listener are non-null; either one alone is
    // ignored.
    if(actionText != null && action != null) {
        snackbar.setAction(actionText, action)
    }
    // extras runs before show(), so any change it makes is in place when the Snackbar appears.
    extras?.invoke(snackbar)
    snackbar.show()
}

// Overload string Snackbar
fun View.snackbar(message: CharSequence, @IntRange(
    from = -2L,
    to = 2147483647L
) duration: Int = BaseTransientBottomBar.LENGTH_SHORT, @BaseTransientBottomBar.AnimationMode animationMode: Int? = null, actionText: CharSequence? = null, action: View.OnClickListener? = null, extras: ((view: Snackbar) -> Unit)? = null) {
    val snackbar =
        Snackbar.make(this, message, duration)
    // A null animationMode leaves the Snackbar's own animation mode unchanged.
    if(animationMode != null) {
        snackbar.setAnimationMode(animationMode)
    }
    if(actionText != null && action != null) {
        snackbar.setAction(actionText, action)
    }
    extras?.invoke(snackbar)
    snackbar.show()
}
