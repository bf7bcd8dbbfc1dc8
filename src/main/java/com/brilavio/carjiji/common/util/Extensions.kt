/*
 * Small extension helpers: a price check that treats null or non-positive amounts as free, and
 * avatar loading through Coil with a fixed fallback drawable. It also has toast-style popups built
 * with XPopup from either text or string resource ids, where the Fragment variants forward to the
 * Context ones.
 */
package com.brilavio.carjiji.common.util

import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.Fragment
import coil.ImageLoader
import coil.imageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import com.lxj.xpopup.XPopup
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.dialog.ToastPopup
import java.math.BigDecimal

/**
 * 是否免费
 */
val String?.isFree: Boolean
    get() {
        // A null price counts as free.
        this ?: return true
        // Text that is not a number makes the BigDecimal constructor throw NumberFormatException.
        val bigDecimal = BigDecimal(this)
        // compareTo ignores scale, so "0", "0.0" and "0.00" all count as free, as does any
        // negative amount such as "-5", while "0.01" does not.
        val zero = BigDecimal("0.00")
        // 比较就不用需要eq()方法了
        return if (bigDecimal.compareTo(zero) > 0) false else true
    }

// The property's getter already has the JVM name isFree, so these two need their own.
@JvmName("isFreeCall")
fun String?.isFree(): Boolean = isFree

/**
 * Top-level form for callers that pass the price as an argument instead of a receiver.
 */
@JvmName("isFreePrice")
fun isFree(price: String?): Boolean = price.isFree


/**
 * 加载头像
 */
fun ImageView.loadAvatar(
    data: Any?,
    imageLoader: ImageLoader = context.imageLoader,
    builder: ImageRequest.Builder.() -> Unit = {}
): Disposable {
    // The avatar drawable serves as both placeholder and error image, and the caller's builder is
    // applied last, so it can override either one or the target.
    val request = ImageRequest.Builder(context)
        .data(data)
        .target(this)
        .placeholder(R.drawable.ic_avatar)
        .error(R.drawable.ic_avatar)
        .apply(builder)
        .build()
    // The returned Disposable lets the caller cancel the load, for example when a recycled view
    // gets new data.
    return imageLoader.enqueue(request)
}

/**
 * Outside touches and the back key do not close the popup, so the delay in milliseconds passed to
 * ToastPopup (1500 by default) decides when it goes away, and the popup is destroyed on dismiss.
 */
fun Context.toastPopup(
    title: CharSequence? = null,
    content: CharSequence? = null,
    dismissDelay: Long = 1500,
    hasShadowBg: Boolean = false
) {
    val popup = ToastPopup(this).setTitleContent(title, content)
        .setDismissDelay(dismissDelay)
    XPopup.Builder(this)
        .isDestroyOnDismiss(true)
        .dismissOnTouchOutside(false)
        .dismissOnBackPressed(false)
        .hasShadowBg(hasShadowBg)
        .borderRadius(resources.getDimension(R.dimen.corner_medium))
        .asCustom(popup)
        .show()
}

/**
 * Each resource id is resolved with getString, and a null id leaves that part of the popup null.
 */
fun Context.toastPopup(
    title: Int? = null,
    content: Int? = null,
    dismissDelay: Long = 1500,
    hasShadowBg: Boolean = false
) {
    val popup = ToastPopup(this)
        .setTitleContent(
            title?.let { getString(it) },
            content?.let { getString(it) }
        )
        .setDismissDelay(dismissDelay)
    XPopup.Builder(this)
        .isDestroyOnDismiss(true)
        .dismissOnTouchOutside(false)
        .dismissOnBackPressed(false)
        .hasShadowBg(hasShadowBg)
        .borderRadius(resources.getDimension(R.dimen.corner_medium))
        .asCustom(popup)
        .show()
}

/**
 * requireContext throws if the fragment is not attached, and hasShadowBg keeps its default of
 * false in both Fragment variants.
 */
fun Fragment.toastPopup(
    title: CharSequence? = null, content: CharSequence? = null,
    dismissDelay: Long = 1500
) = requireContext().toastPopup(title, content, dismissDelay)

fun Fragment.toastPopup(
    title: Int? = null, content: Int? = null,
    dismissDelay: Long = 1500
) = requireContext().toastPopup(title, content, dismissDelay)
