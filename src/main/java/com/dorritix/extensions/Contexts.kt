package com.dorritix.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * This sets the click listener on multiple view objects
 *
 * @param views we can pass in any number of [View] objects, separated by a
 * comma [,] and the function will enumerate them underneath it
 */
fun View.OnClickListener.clickOn(vararg views: View) {
    views.forEach {
        it.setOnClickListener(this)
    }
}

/**
 * [clickOn] called as clickOn(listener, views...).
 */
@JvmName("clickOnWith")
fun clickOn(listener: View.OnClickListener, vararg views: View) = listener.clickOn(*views)

/**
 * This extension function provides a lightweight vibration using [Vibrator]
 */
fun Fragment.vibrate() {
    // Null when the vibrator service is not found; the safe calls then do nothing.
    val vibrator = ContextCompat.getSystemService(requireContext(), Vibrator::class.java)
    // Below API 26 VibrationEffect does not exist, so the plain millisecond overload is used.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        vibrator?.vibrate(200)
    } else {
        val vibrationEffect = VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE)
        vibrator?.vibrate(vibrationEffect)
    }
}

/**
 * This vibrates the phone for a default short time [200ms] on supported devices
 */
fun Context.vibrate() {
    val vibrator = ContextCompat.getSystemService(this, Vibrator::class.java)
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        vibrator?.vibrate(200)
    } else {
        val vibrationEffect = VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE)
        vibrator?.vibrate(vibrationEffect)
    }
}

/**
 * Opens the dialer with [phone] filled in; the call is placed only if the user confirms there.
 */
fun Fragment.openDial(phone: String) {
    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
}

fun Fragment.finish() {
    // Throws IllegalStateException if the fragment is not attached to an activity.
    this.requireActivity().finish()
}
