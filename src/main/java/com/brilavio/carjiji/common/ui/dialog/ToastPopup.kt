/*
 * Shows a centered, dark, rounded popup with an optional title and content, and closes it after a
 * delay. Callers set it up with the chainable setters before showing it, because onCreate reads
 * title, content and dismissDelay only once.
 */
package com.brilavio.carjiji.common.ui.dialog

import android.content.Context
import android.graphics.Color

import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.brilavio.carjiji.R
import com.brilavio.carjiji.databinding.PopupToastBinding

class ToastPopup(context: Context) : CenterPopupView(context) {

    private var title: CharSequence? = null
    private var content: CharSequence? = null
    /**
     * Delay in milliseconds, 1.5 seconds by default.
     */
    private var dismissDelay = 1500L

    override fun onCreate() {
        super.onCreate()
        val binding = PopupToastBinding.bind(popupImplView)
        // A null or empty title hides its view, so no blank row is left.
        if (title.isNullOrEmpty()) {
            binding.tvTitle.visibility = GONE
        } else {
            binding.tvTitle.visibility = VISIBLE
            binding.tvTitle.text = title
        }
        if (content.isNullOrEmpty()) {
            binding.tvContent.visibility = GONE
        } else {
            binding.tvContent.visibility = VISIBLE
            binding.tvContent.text = content
        }
        popupImplView.elevation = 10f
        popupImplView.background =
            XPopupUtils.createDrawable(Color.parseColor("#212121"), popupInfo.borderRadius)
        // The timer starts at creation, so a delay set after onCreate has no effect.
        delayDismiss(dismissDelay)
    }

    /**
     * Both values default to null, so passing only one clears the other.
     */
    fun setTitleContent(title: CharSequence? = null, content: CharSequence? = null): ToastPopup {
        this.title = title
        this.content = content
        return this
    }

    fun setDismissDelay(dismissDelay: Long): ToastPopup {
        this.dismissDelay = dismissDelay
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_toast
    }
}
