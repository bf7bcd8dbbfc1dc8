/*
 * A screen for changing a password. It mirrors the view model's three visibility flags onto the
 * old, new and repeat password fields and their eye icons. It enables submit only when the new
 * password passes two rule checks as it is typed, and it sends button taps to the view model. Two
 * view model flows are collected in the view lifecycle: one redraws the fields, the other shows a
 * success dialog whose confirm action leaves for the login graph.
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
import com.brilavio.carjiji.databinding.FragmentModifyPasswordBinding
import com.brilavio.carjiji.me.settings.viewmodel.ModifyPasswordViewModel
import kotlinx.coroutines.launch

/**
 * One click listener serves the whole screen, and onClick picks its action by view id.
 */
class ModifyPasswordFragment :
    BaseViewModelAppBarFragment<FragmentModifyPasswordBinding, ModifyPasswordViewModel>(),
    View.OnClickListener {

    /**
     * The viewModels delegate scopes the view model to this fragment, so its flags outlive view
     * recreation and are replayed to the new view by the collectors below.
     */
    override val viewModel by viewModels<ModifyPasswordViewModel>()

    override fun immersionBar() {
        ImmersionBar.with(this, false).run {
            statusBarView(binding.statusBarView)
            navigationBarColorInt(getMaterialColor(R.attr.colorSurface))

            statusBarDarkFont(true)
            navigationBarDarkIcon(true)

            // init() applies the settings above, so it must stay the last call in this block.
            init()
        }
    }

    override fun initData() {
        val uiState = viewModel.uiState
        val uiStateOwner = viewLifecycleOwner
        // Collect only while the view lifecycle is at least STARTED
        uiStateOwner.lifecycleScope.launch {
            uiStateOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiState.collect {
                    // Each emission rewrites all three fields, even if only one flag changed. The
                    // visible variant is set on its own, while the hidden one adds
                    // TYPE_CLASS_TEXT.
                    binding.etPasswordOld.inputType = if (it.passwordOldVisible) {
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    } else {
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    }
                    // Changing inputType can move the cursor, so it is put back at the end of the
                    // current text.
                    binding.etPasswordOld.setSelection(binding.etPasswordOld.text.length)
                    // The icon shows the state the next tap will switch to: a crossed-out eye
                    // while the text is shown.
                    binding.ivPasswordOldVisible.setImageResource(
                        if (it.passwordOldVisible) R.drawable.ic_outline_visibility_off_24
                        else R.drawable.ic_outline_visibility_24
                    )

                    // Same handling as the old-password field, driven by passwordVisible.
                    binding.etPassword.inputType = if (it.passwordVisible) {
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    } else {
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    }
                    binding.etPassword.setSelection(binding.etPassword.text.length)
                    binding.ivPasswordVisible.setImageResource(
                        if (it.passwordVisible) R.drawable.ic_outline_visibility_off_24
                        else R.drawable.ic_outline_visibility_24
                    )

                    // Same handling again, driven by passwordRepeatVisible.
                    binding.etPasswordRepeat.inputType = if (it.passwordRepeatVisible) {
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    } else {
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    }
                    binding.etPasswordRepeat.setSelection(binding.etPasswordRepeat.text.length)
                    binding.ivPasswordRepeatVisible.setImageResource(
                        if (it.passwordRepeatVisible) R.drawable.ic_outline_visibility_off_24
                        else R.drawable.ic_outline_visibility_24
                    )
                }
            }
        }

        val submitSuccess = viewModel.submitSuccess
        val submitSuccessOwner = viewLifecycleOwner
        submitSuccessOwner.lifecycleScope.launch {
            submitSuccessOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                submitSuccess.collect {
                    // The dialog cannot be closed by touching outside it or by pressing back. It
                    // passes no cancel text or listener, and the final true hides the cancel
                    // button, so confirm is the only way out.
                    XPopup.Builder(requireContext()).isDestroyOnDismiss(true).dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false).asConfirm(
                            getString(R.string.forget_password_confirm_succeed_title),
                            getString(R.string.forget_password_confirm_succeed_message),
                            null,
                            getString(R.string.action_confirm),
                            {
                                // The pop runs before the navigate call, so the login graph is
                                // opened from the state popBackRoot leaves.
                                popBackRoot()
                                findNavController().navigate(MainGraphDirections.actionGlobalLoginGraph())
                            },
                            null,
                            true
                        ).show()
                }
            }
        }

        // Only the new-password field drives the rule checkmarks and the submit button. The old
        // and repeat fields never change whether submit is enabled. For example, clearing the
        // field unchecks both rules and disables submit. Typing text that passes the first rule
        // but not the second checks only ctvRule1, and submit stays disabled.
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s?.toString().orEmpty().let {
                    if (it.isEmpty()) {
                        binding.ctvRule1.isChecked = false
                        binding.ctvRule2.isChecked = false

                        binding.btnSubmit.isEnabled = false
                    } else {
                        binding.ctvRule1.isChecked = it.isPasswordRule1()
                        binding.ctvRule2.isChecked = it.isPasswordRule2()

                        binding.btnSubmit.isEnabled =
                            binding.ctvRule1.isChecked && binding.ctvRule2.isChecked
                    }
                }
            }
        })
        // The watcher fires only on edits, so submit must start disabled while the new-password
        // field is still untouched.
        binding.btnSubmit.isEnabled = false
        clickOn(
            binding.btnSubmit,
            binding.tvPasswordCode,
            binding.ivPasswordOldVisible,
            binding.ivPasswordVisible,
            binding.ivPasswordRepeatVisible
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_submit -> {
                // Trimming happens only here. The rules were checked on the untrimmed text, and
                // matching the new password against its repeat is left to modifyPassword.
                val passwordOld = binding.etPasswordOld.text.toString().trim()
                val password = binding.etPassword.text.toString().trim()
                val passwordRepeat = binding.etPasswordRepeat.text.toString().trim()
                viewModel.modifyPassword(passwordOld, password, passwordRepeat)
            }

            // Opens the first step of a separate flow from this screen.
            R.id.tv_password_code -> {
                findNavController().navigate(
                    ModifyPasswordFragmentDirections.actionModifyPasswordFragmentToModifyPasswordStep1Fragment()
                )
            }

            // Each toggle changes a flag in the view model's uiState, and the collector in
            // initData redraws the matching field and icon.
            R.id.iv_password_old_visible -> viewModel.togglePasswordOldVisible()
            R.id.iv_password_visible -> viewModel.togglePasswordVisible()
            R.id.iv_password_repeat_visible -> viewModel.togglePasswordRepeatVisible()
        }
    }
}
