/*
 * Second step of a password reset. It takes a new password twice and enables submit only once the
 * first field passes two rule checks, then sends the phone and code from the navigation arguments,
 * plus both passwords, to the view model. Two flows feed back into the UI: uiState sets the
 * masking and eye icon of each field, and submitSuccess shows a confirmation dialog that leads to
 * the login graph. Clicks only call view model methods, so any visible change arrives through
 * those flows.
 */
package com.brilavio.carjiji.me.settings.ui.fragment

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.isPasswordRule1
import com.dorritix.extensions.isPasswordRule2
import com.brilavio.carjiji.MainGraphDirections
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelAppBarFragment
import com.brilavio.carjiji.common.util.popBackRoot
import com.brilavio.carjiji.databinding.FragmentModifyPasswordStep2Binding
import com.brilavio.carjiji.me.settings.viewmodel.ModifyPasswordStep2ViewModel
import kotlinx.coroutines.launch

class ModifyPasswordStep2Fragment :
    BaseViewModelAppBarFragment<FragmentModifyPasswordStep2Binding, ModifyPasswordStep2ViewModel>(),
    View.OnClickListener {

    override val viewModel by viewModels<ModifyPasswordStep2ViewModel>()

    /**
     * Carries phone and authCode from the earlier step; they are passed unchanged into
     * resetPassword.
     */
    private val args by navArgs<ModifyPasswordStep2FragmentArgs>()

    override fun immersionBar() {
        ImmersionBar.with(this, false).apply {
            statusBarView(binding.statusBarView)
            navigationBarColorInt(getMaterialColor(R.attr.colorSurface))

            statusBarDarkFont(true)
            navigationBarDarkIcon(true)
        }.init()
    }

    override fun initData() {
        val uiState = viewModel.uiState
        val uiStateOwner = viewLifecycleOwner
        // Collection is tied to viewLifecycleOwner rather than the fragment, so binding is only
        // touched while the view exists.
        uiStateOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so the latest state is
            // reapplied each time the screen becomes visible.
            uiStateOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiState.collect {
                    // Each emission sets both fields, even if only one visibility flag changed.
                    binding.etPassword.inputType = if (it.passwordVisible) {
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    } else {
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    }
                    // Moves the cursor to the end of the text after the input type is reassigned,
                    // so typing continues where it left off.
                    binding.etPassword.setSelection(binding.etPassword.text.length)
                    // The icon shows the opposite state: while the password is visible it offers
                    // the "visibility off" image.
                    binding.ivPasswordVisible.setImageResource(
                        if (it.passwordVisible) {
                            R.drawable.ic_outline_visibility_off_24
                        } else {
                            R.drawable.ic_outline_visibility_24
                        }
                    )

                    binding.etPasswordRepeat.inputType = if (it.passwordRepeatVisible) {
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    } else {
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    }
                    binding.etPasswordRepeat.setSelection(binding.etPasswordRepeat.text.length)
                    binding.ivPasswordRepeatVisible.setImageResource(
                        if (it.passwordRepeatVisible) {
                            R.drawable.ic_outline_visibility_off_24
                        } else {
                            R.drawable.ic_outline_visibility_24
                        }
                    )
                }
            }
        }

        val submitSuccess = viewModel.submitSuccess
        val submitSuccessOwner = viewLifecycleOwner
        submitSuccessOwner.lifecycleScope.launch {
            submitSuccessOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission builds and shows a new dialog. Outside touches and the back button
                // are disabled, so the confirm button is the only way out.
                submitSuccess.collect {
                    XPopup
                        .Builder(requireContext())
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asConfirm(
                            getString(R.string.forget_password_confirm_succeed_title),
                            getString(R.string.forget_password_confirm_succeed_message),
                            null,
                            getString(R.string.action_confirm),
                            {
                                // popBackRoot runs before the navigate call, so the login graph is
                                // opened from the popped stack rather than on top of this screen.
                                popBackRoot()

                                findNavController().navigate(
                                    MainGraphDirections.actionGlobalLoginGraph()
                                )
                            },
                            null,
                            true
                        )
                        .show()
                }
            }
        }

        // Only the first field is validated; the repeat field never affects the button. Empty text
        // unchecks both rules and disables submit, and otherwise submit needs both rules to pass.
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString()
                if (text.isNullOrEmpty()) {
                    binding.ctvRule1.isChecked = false
                    binding.ctvRule2.isChecked = false
                    binding.btnSubmit.isEnabled = false
                } else {
                    binding.ctvRule1.isChecked = text.isPasswordRule1()
                    binding.ctvRule2.isChecked = text.isPasswordRule2()
                    binding.btnSubmit.isEnabled =
                        binding.ctvRule1.isChecked && binding.ctvRule2.isChecked
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Starts disabled because the watcher fires only on edits, not for the initial empty text.
        binding.btnSubmit.isEnabled = false

        // These three views are the ones handled by the when branches in onClick.
        clickOn(
            binding.btnSubmit,
            binding.ivPasswordVisible,
            binding.ivPasswordRepeatVisible
        )
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_submit -> {
                // The rules were checked against the untrimmed text, while both values sent here
                // are trimmed, so " abc " is sent as "abc".
                viewModel.resetPassword(
                    phone = args.phone,
                    authCode = args.authCode,
                    password = binding.etPassword.text.trim().toString(),
                    passwordRepeat = binding.etPasswordRepeat.text.trim().toString()
                )
            }

            R.id.iv_password_visible -> {
                // Only flips the flag in the view model; the field and icon update when uiState
                // emits.
                viewModel.togglePasswordVisible()
            }

            R.id.iv_password_repeat_visible -> {
                viewModel.togglePasswordRepeatVisible()
            }
        }
    }
}
