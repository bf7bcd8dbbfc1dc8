/*
 * Shortcuts that show short or long Toast messages from a Context or a Fragment, taking a string
 * resource id or text. Fragment versions delegate to their host activity, and the two plain
 * functions are exposed to Java as toastWith.
 */
package com.dorritix.extensions

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun Context.toast(@StringRes message: Int) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * A null message shows nothing, and the call then returns null instead of Unit.
 */
fun Context.toast(message: CharSequence?) = message?.let {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Same as [Context.toast], called as toast(context, message).
 */
@JvmName("toastWith")
fun toast(context: Context, @StringRes message: Int) = context.toast(message)

@JvmName("toastWith")
fun toast(context: Context, message: CharSequence?) = context.toast(message)

fun Context.longToast(@StringRes message: Int) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

fun Context.longToast(message: CharSequence?) = message?.let {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

/**
 * requireActivity throws IllegalStateException when the fragment is not attached to an activity.
 */
fun Fragment.toast(@StringRes message: Int) = requireActivity().toast(message)

fun Fragment.toast(message: CharSequence?) = requireActivity().toast(message)

fun Fragment.longToast(@StringRes message: Int) = requireActivity().longToast(message)

fun Fragment.longToast(message: CharSequence?) = requireActivity().longToast(message)
