/*
 * Disables a button and shows a countdown on its label, updated once per second in the owner's
 * lifecycle scope, then re-enables it with a retry label.
 */
package com.brilavio.carjiji.common.util

import android.content.Context
import android.widget.Button
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brilavio.carjiji.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CountDownTimer private constructor() {

    companion object {

        @JvmStatic
        fun start(owner: LifecycleOwner, button: Button, countTime: Int = 60) {
            val context: Context = button.context
            owner.lifecycleScope.launch {
                button.isEnabled = false
                // With the default 60, the label shows 60 down to 1 over about sixty seconds; a
                // zero or negative count skips the loop and re-enables the button at once.
                for (i in countTime downTo 1) {
                    button.text = context.getString(R.string.account_get_auth_code_count_down, i)
                    delay(1000)
                }
                button.isEnabled = true
                button.text = context.getString(R.string.account_get_auth_code_again)
            }
        }
    }
}
