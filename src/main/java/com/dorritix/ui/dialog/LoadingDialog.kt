/*
 * Shows a loading dialog with an optional message, which setMessage must store before the dialog
 * is created. onCreateDialog inflates the layout, picks the message and measures the content. It
 * then insets the Material background so the box keeps its natural width and stays centered.
 * onStart runs the same immersive sequence as ImmersiveDialogFragment, off by default here, and
 * then widens the window to the full screen width.
 */
package com.dorritix.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dorritix.databinding.DialogLoadingBinding
import com.dorritix.extensions.disabledFocusable
import com.dorritix.extensions.enabledFocusable
import com.dorritix.extensions.hideSystemUI

class LoadingDialog : DialogFragment() {
    /**
     * FULL-SCREEN immersive mode.
     */
    var immersive = false

    private var messageId: Int? = null
    private var messageText: CharSequence? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogLoadingBinding.inflate(layoutInflater)
        val messageId = messageId
        val messageText = messageText
        // A stored resource id wins over text; with neither, the message view is removed from
        // layout.
        if (messageId != null) {
            binding.tvMessage.visibility = View.VISIBLE
            binding.tvMessage.setText(messageId)
        } else if (messageText != null) {
            binding.tvMessage.visibility = View.VISIBLE
            binding.tvMessage.text = messageText
        } else {
            binding.tvMessage.visibility = View.GONE
        }
        // Zero specs are UNSPECIFIED, so this yields the content's natural width.
        binding.root.measure(0, 0)
        // Example: screen 1080 px, content 300 px gives 390 px inset on each side.
        val sideInset = (resources.displayMetrics.widthPixels - binding.root.measuredWidth) / 2
        return MaterialAlertDialogBuilder(requireContext())
            .setView(binding.root)
            .setBackgroundInsetStart(sideInset)
            .setBackgroundInsetEnd(sideInset)
            .create()
    }

    override fun onStart() {
        if (immersive) {
            dialog?.window?.disabledFocusable()
        }
        super.onStart()
        if (immersive) {
            dialog?.window?.run {
                hideSystemUI()
                enabledFocusable()
            }
        }

        // 對話框視窗寬度填滿螢幕
        dialog?.window?.setLayout(resources.displayMetrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Setting one kind of message clears the other, and it only shows once the dialog is created
     * again.
     */
    fun setMessage(message: Int?) {
        this.messageId = message
        messageText = null
    }

    fun setMessage(message: CharSequence?) {
        this.messageText = message
        messageId = null
    }

    val isShowing: Boolean
        get() = dialog?.isShowing ?: false
}
