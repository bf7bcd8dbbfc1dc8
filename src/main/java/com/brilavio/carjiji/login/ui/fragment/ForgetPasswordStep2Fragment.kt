/*
 * Second step of a password reset: the user types a new password twice and submits it together
 * with the phone and authCode passed in through navigation arguments. Two flows from
 * ForgetPasswordViewModel drive the screen. One carries the show/hide state of both fields and is
 * re-rendered on every emission. The other signals a successful submit, which opens a dialog that
 * leads to the login password screen. Only the first field's text decides, through two rule
 * checks, whether the submit button is enabled.
 */
package com.brilavio.carjiji.login.ui.fragment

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
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelAppBarFragment
import com.brilavio.carjiji.databinding.FragmentForgetPasswordStep2Binding
import com.brilavio.carjiji.login.viewmodel.ForgetPasswordViewModel
import kotlinx.coroutines.launch

/**
 * 登录页 - 忘记密码，步骤 2，设置新密码页
 */
class ForgetPasswordStep2Fragment :
    BaseViewModelAppBarFragment<FragmentForgetPasswordStep2Binding, ForgetPasswordViewModel>(),
    View.OnClickListener {

    /**
     * Obtained with viewModels(), so the instance is scoped to this fragment and keeps its state
     * across configuration changes.
     */
    private val forgetPasswordViewModel: ForgetPasswordViewModel by viewModels()
    override val viewModel: ForgetPasswordViewModel
        get() = forgetPasswordViewModel

    /**
     * The phone and authCode from these arguments are read only when the submit button is clicked.
     */
    private val args: ForgetPasswordStep2FragmentArgs by navArgs()

    override fun immersionBar() {
        // The status bar area is reserved by binding.statusBarView, with dark status bar text and
        // dark navigation icons drawn on the surface color.
        ImmersionBar.with(this, false).apply {
            statusBarView(binding.statusBarView)
            navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
            statusBarDarkFont(true)
            navigationBarDarkIcon(true)
        }.init()
    }

    override fun initData() {
        val uiStateFlow = viewModel.uiState
        val uiStateOwner = viewLifecycleOwner
        uiStateOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled when the
            // view stops and started again on return, so the state is applied to a live view.
            uiStateOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiStateFlow.collect { uiState ->
                    binding.etPassword.inputType =
                        if (uiState.passwordVisible)
                            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        else
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    // After the input type changes, the caret is put back at the end of the
                    // existing text.
                    binding.etPassword.setSelection(binding.etPassword.text.length)
                    // The icon shows the "visibility off" eye while the text is visible, as the
                    // action a tap would perform.
                    binding.ivPasswordVisible.setImageResource(
                        if (uiState.passwordVisible)
                            R.drawable.ic_outline_visibility_off_24
                        else
                            R.drawable.ic_outline_visibility_24
                    )

                    binding.etPasswordRepeat.inputType =
                        if (uiState.passwordRepeatVisible)
                            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        else
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    binding.etPasswordRepeat.setSelection(binding.etPasswordRepeat.text.length)
                    binding.ivPasswordRepeatVisible.setImageResource(
                        if (uiState.passwordRepeatVisible)
                            R.drawable.ic_outline_visibility_off_24
                        else
                            R.drawable.ic_outline_visibility_24
                    )
                }
            }
        }

        val submitSuccessFlow = viewModel.submitSuccess
        val submitSuccessOwner = viewLifecycleOwner
        submitSuccessOwner.lifecycleScope.launch {
            submitSuccessOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                submitSuccessFlow.collect {
                    // Each emission opens a new dialog. Touching outside and pressing back are
                    // both disabled, and the final true hides the cancel button, so confirming is
                    // the only way out and it always navigates to the login password screen.
                    XPopup.Builder(requireContext())
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asConfirm(
                            getString(R.string.forget_password_confirm_succeed_title),
                            getString(R.string.forget_password_confirm_succeed_message),
                            null,
                            getString(R.string.action_confirm),
                            {
                                findNavController().navigate(ForgetPasswordStep2FragmentDirections.actionForgetPasswordStep2FragmentToLoginPasswordFragment())
                            },
                            null,
                            true
                        )
                        .show()
                }
            }
        }

        binding.etPassword.addTextChangedListener(object : TextWatcher {
            // This runs on every edit. For example, an empty text unchecks both rules and disables
            // the button. Any other text checks each rule on its own, and the button is enabled
            // only when both are checked.
            override fun afterTextChanged(s: Editable?) {
                // 判断是否为空
                val sText = s?.toString()
                if (sText.isNullOrEmpty()) {
                    binding.ctvRule1.isChecked = false
                    binding.ctvRule2.isChecked = false
                    binding.btnSubmit.isEnabled = false
                } else {
                    binding.ctvRule1.isChecked = sText.isPasswordRule1()
                    binding.ctvRule2.isChecked = sText.isPasswordRule2()
                    binding.btnSubmit.isEnabled =
                        binding.ctvRule1.isChecked && binding.ctvRule2.isChecked
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // The button starts disabled because the watcher fires only after the first edit.
        binding.btnSubmit.isEnabled = false

        // 点击事件
        clickOn(this, binding.btnSubmit, binding.ivPasswordVisible, binding.ivPasswordRepeatVisible)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Toggling only changes view model state; the field itself is updated by the uiState
            // collector.
            R.id.iv_password_visible -> viewModel.togglePasswordVisible()
            R.id.iv_password_repeat_visible -> viewModel.togglePasswordRepeatVisible()
            R.id.btn_submit -> {
                // 点击 - 提交按钮
                val newPwd = binding.etPassword.text.toString().trim()
                val repeatPwd = binding.etPasswordRepeat.text.toString().trim()
                viewModel.resetPassword(
                    args.phone,
                    args.authCode,
                    newPwd,
                    repeatPwd
                )
            }
        }
    }
}
