/*
 * Runs the second step of account cancellation: it shows the stored phone number masked, lets the
 * user request a verification code and then submit it. Submission is checked on the spot, then
 * confirmed in a dialog that calls the view model's cancellation. Two view-model flows drive the
 * UI back: a send-code event starts a countdown on the code button, and a success event shows a
 * final dialog that returns to the root. initData wires these collectors and the button clicks.
 */
package com.brilavio.carjiji.me.settings.ui.fragment

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.maskMobile
import com.dorritix.extensions.toast
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.app.Sp
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelAppBarFragment
import com.brilavio.carjiji.common.util.CountDownTimer
import com.brilavio.carjiji.common.util.popBackRoot
import com.brilavio.carjiji.databinding.FragmentCancellationStep2Binding
import com.brilavio.carjiji.me.settings.viewmodel.CancellationStep2ViewModel
import kotlinx.coroutines.launch

class CancellationStep2Fragment : BaseViewModelAppBarFragment<FragmentCancellationStep2Binding, CancellationStep2ViewModel>(),
    View.OnClickListener {

    override val viewModel by viewModels<CancellationStep2ViewModel>()

    override fun immersionBar() {
        with(ImmersionBar.with(this, false)) {
            // The status bar area is filled through the layout's statusBarView instead of padding
            // the whole page.
            statusBarView(binding.statusBarView)
            navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
            statusBarDarkFont(true)
            navigationBarDarkIcon(true)
            init()
        }
    }

    override fun initData() {
        val sendCodeSuccess = viewModel.sendCodeSuccess
        val sendCodeOwner = viewLifecycleOwner
        sendCodeOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, is cancelled when it stops,
            // and restarts on the next start.
            sendCodeOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                sendCodeSuccess.collect {
                    // The countdown is bound to the view lifecycle, so it does not outlive the
                    // fragment's view.
                    CountDownTimer.start(viewLifecycleOwner, binding.btnGetAuthCode)
                }
            }
        }
        val success = viewModel.success
        val successOwner = viewLifecycleOwner
        successOwner.lifecycleScope.launch {
            successOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                success.collect {
                    // Outside taps and back presses are disabled, so OK, which calls popBackRoot,
                    // is the only way out of this dialog.
                    XPopup.Builder(requireContext())
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asConfirm(
                            null,
                            getString(R.string.cancellation_succeed),
                            null,
                            getString(R.string.action_ok),
                            {
                                popBackRoot()
                            },
                            null,
                            true
                        ).show()
                }
            }
        }
        // Mask the middle digits of the phone number
        binding.tvPhone.text = Sp.user?.mobile?.maskMobile()

        // Both buttons are handled by onClick below.
        clickOn(binding.btnGetAuthCode, binding.btnSubmit)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_get_auth_code -> {
                // The stored mobile may be null here and is passed on unchecked.
                viewModel.sendCode(Sp.user?.mobile, 4)
            }
            R.id.btn_submit -> {
                val phone = Sp.user?.mobile
                val code = binding.etAuthCode.text.trim().toString()
                // Without a stored phone the submit does nothing and shows no message.
                if (phone.isNullOrEmpty()) {
                    return
                }

                if (code.isEmpty()) {
                    toast(R.string.account_auth_code_empty_error)
                    return
                }

                // Only a minimum is enforced: "12345" shows the length error, while "123456" and
                // "1234567" both pass.
                if (code.length < 6) {
                    toast(R.string.account_auth_code_length_error)
                    return
                }

                // Unlike the success dialog, this confirmation can be dismissed by an outside tap
                // or back press.
                XPopup.Builder(requireContext())
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .asConfirm(
                        null,
                        getString(R.string.cancellation_dialog_message),
                        null,
                        SpannedString(SpannableStringBuilder().apply {
                            // The span covers the whole confirm label, so only that button text is
                            // drawn in red.
                            append(getString(R.string.cancellation_dialog_confirm), ForegroundColorSpan(getMaterialColor(R.attr.mdRed)), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }),
                        {
                            // phone and code are the values checked above, captured when the
                            // dialog is built.
                            viewModel.userCancellation(phone, code)
                        },
                        null,
                        false
                    ).show()
            }
        }
    }
}
