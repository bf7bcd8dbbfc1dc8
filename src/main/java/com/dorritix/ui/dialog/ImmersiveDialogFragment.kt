/*
 * Dialog fragment base that, while immersive is on, calls disabledFocusable before the base
 * onStart shows the window, then hideSystemUI and enabledFocusable after it.
 */
package com.dorritix.ui.dialog

import androidx.fragment.app.DialogFragment
import com.dorritix.extensions.disabledFocusable
import com.dorritix.extensions.enabledFocusable
import com.dorritix.extensions.hideSystemUI

open class ImmersiveDialogFragment : DialogFragment() {
    /**
     * FULL-SCREEN immersive mode.
     */
    var immersive = true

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
    }
}
