/*
 * Password login screen that checks the entered phone number, password and agreement box, then
 * hands them with an optional invite code to LoginPasswordViewModel.login. Two collectors on the
 * view model keep the UI in step with it: uiState drives the agreement box, password masking and
 * eye icon, and loginSuccess leaves the login flow and posts a LoginEvent. Taps such as toggling
 * visibility or agreement go to the view model, whose next uiState emission writes the result back
 * to the views. A scanned invite code comes back through this destination's saved state under
 * "scan_result" and fills the invite code field.
 */
package com.brilavio.carjiji.login.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.dorritix.extensions.FlowBus
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.isPhone
import com.dorritix.extensions.openDial
import com.dorritix.extensions.toast
import com.dorritix.extensions.vibrate
import com.brilavio.carjiji.LoginGraphDirections
import com.brilavio.carjiji.MainGraphDirections
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.app.MyApp
import com.brilavio.carjiji.common.event.LoginEvent
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelAppBarFragment
import com.brilavio.carjiji.common.util.popBackRoot
import com.brilavio.carjiji.common.viewmodel.AppConfig
import com.brilavio.carjiji.databinding.FragmentLoginPasswordBinding
import com.brilavio.carjiji.login.viewmodel.LoginPasswordViewModel
import kotlinx.coroutines.launch

class LoginPasswordFragment :
    BaseViewModelAppBarFragment<FragmentLoginPasswordBinding, LoginPasswordViewModel>(), View.OnClickListener {

    override val viewModel: LoginPasswordViewModel by viewModels()

    private val args: LoginPasswordFragmentArgs by navArgs()

    /**
     * The back arrow is hidden on first launch; the skip link (shown only in that case) offers the
     * way out instead.
     */
    override fun showNavigationIcon(): Boolean = !args.firstLaunch

    override fun immersionBar() {
        ImmersionBar.with(this, false)
            .statusBarView(binding.statusBarView)
            .navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // During onCreate the current back-stack entry is this destination, so its
        // savedStateHandle is where a value stored under "scan_result" appears; the !! throws if
        // the controller has no entry.
        val backStackEntry = findNavController().currentBackStackEntry!!
        backStackEntry.savedStateHandle.getLiveData<String>("scan_result")
            .observe(backStackEntry) {
                if (it != null) {
                    // Writing is deferred until the fragment is resumed, so binding is touched
                    // only once the view exists, even if the value arrives while the entry is not
                    // yet resumed.
                    lifecycleScope.launchWhenResumed {
                        binding.etInviteCode.setText(it)
                    }
                }
            }
    }

    override fun initData() {
        val uiState = viewModel.uiState
        val uiStateOwner = viewLifecycleOwner
        uiStateOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return
            // to that state, so the latest state is re-applied after the screen comes back.
            uiStateOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiState.collect {
                    with(it) {
                        binding.ctvAgree.isChecked = agree
                        // 144 = visible password variation, 129 = text class with password variation
                        binding.etPassword.inputType = if (passwordVisible) EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_PASSWORD
                        // Puts the cursor after the last character each time state is applied,
                        // including right after the masking changes.
                        binding.etPassword.setSelection(binding.etPassword.text.length)
                        binding.ivPasswordVisible.setImageResource(
                            if (passwordVisible) R.drawable.ic_outline_visibility_off_24 else R.drawable.ic_outline_visibility_24
                        )
                    }
                }
            }
        }
        val loginSuccess = viewModel.loginSuccess
        val loginSuccessOwner = viewLifecycleOwner
        loginSuccessOwner.lifecycleScope.launch {
            loginSuccessOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                loginSuccess.collect {
                    // Only a true value acts; false emissions are ignored.
                    if (it) {
                        // Leaves the login graph first, then announces success to FlowBus
                        // listeners with LoginEvent(true).
                        popBackRoot()
                        FlowBus.post(LoginEvent::class.java, LoginEvent(true))
                    }
                }
            }
        }
        binding.tvSkip.isVisible = args.firstLaunch
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the phone field also clears the password, so a password is not left for
                // a different number.
                if (s == null || s.isEmpty()) {
                    binding.etPassword.setText("")
                }
            }

        })
        // Without LinkMovementMethod the ClickableSpans in this text would not receive taps.
        binding.ctvAgree.movementMethod = LinkMovementMethod.getInstance()
        binding.ctvAgree.text = buildSpannedString {
            append(getString(R.string.login_agree))
            inSpans(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Opens the config graph on the user agreement page.
                    findNavController().navigate(MainGraphDirections.actionGlobalAppConfigGraph(AppConfig.USER_AGREEMENT))
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Only the colour is set and super is not called, so the link is drawn in link
                    // colour without the default underline; the other spans below do the same.
                    ds.color = ds.linkColor
                }
            }) {
                append(getString(R.string.user_agreement))
            }
            append("&")
            inSpans(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Same as the agreement link but opens the privacy policy page.
                    findNavController().navigate(MainGraphDirections.actionGlobalAppConfigGraph(AppConfig.PRIVACY_POLICY))
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ds.linkColor
                }
            }) {
                append(getString(R.string.privacy_policy))
            }
        }
        binding.tvCustomerService.movementMethod = LinkMovementMethod.getInstance()

        binding.tvCustomerService.text = buildSpannedString {
            append("如无法登录，请点击申请")
            inSpans(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Shows the helplines from MyApp.instance as a bottom list; the tapped entry's
                    // text is passed to openDial, and the popup is destroyed when dismissed rather
                    // than kept for reuse.
                    XPopup.Builder(requireContext())
                        .isDestroyOnDismiss(true)
                        .asBottomList(
                            getString(R.string.customer_service_title),
                            MyApp.instance.helplines
                        ) { position, text ->
                            openDial(text)
                        }.show()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ds.linkColor
                }
            }) {
                append("客服")
            }
            append("协助")
        }

        // These are the views whose ids onClick matches; a view left out here would never reach
        // its branch.
        clickOn(
            binding.tvSkip,
            binding.ctvAgree,
            binding.btnLogin,
            binding.tvAuthCode,
            binding.tvForgetPassword,
            binding.ivPasswordVisible,
            binding.ivScanCode
        )
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_scan_code -> {
                findNavController().navigate(LoginGraphDirections.actionGlobalLoginScanCodeFragment())
            }
            R.id.tv_skip -> {
                // Skip simply pops this screen off, the same exit the hidden back arrow would
                // give.
                findNavController().navigateUp()
            }
            R.id.iv_password_visible -> {
                // The eye icon and input type change only when uiState re-emits with the toggled
                // flag.
                viewModel.togglePasswordVisible()
            }
            R.id.tv_forget_password -> {
                findNavController().navigate(LoginPasswordFragmentDirections.actionLoginPasswordFragmentToForgetPasswordStep1Fragment())
            }
            R.id.tv_auth_code -> {
                findNavController().navigate(LoginPasswordFragmentDirections.actionLoginPasswordFragmentToLoginCodeFragment())
            }
            R.id.ctv_agree -> {
                // Asks for the opposite of the current checked state; the box itself updates when
                // uiState re-emits agree.
                viewModel.agree(!binding.ctvAgree.isChecked)
            }
            R.id.btn_login -> {
                // Both fields are trimmed before checks, so input of only spaces counts as empty:
                // a phone of "   " fails the first check with the empty-phone toast.
                val phoneNumber = binding.etPhone.text.trim().toString()
                val password = binding.etPassword.text.trim().toString()
                if (phoneNumber.isEmpty()) {
                    toast(R.string.login_phone_empty_error)
                    return
                }
                // Checks run in a fixed order (empty phone, phone format, empty password,
                // agreement) and the first failure returns, so only one message is shown per tap.
                if (!phoneNumber.isPhone()) {
                    toast(R.string.login_phone_format_error)
                    return
                }
                if (password.isEmpty()) {
                    toast(R.string.login_password_empty_error)
                    return
                }
                if (!binding.ctvAgree.isChecked) {
                    // An unchecked agreement gets a shake animation and vibration instead of a
                    // toast.
                    val shake = AnimationUtils.loadAnimation(
                        requireContext(),
                        R.anim.translate_checkbox_shake
                    )
                    binding.ctvAgree.startAnimation(shake)
                    vibrate()
                    return
                }
                // The invite code is trimmed but not validated; an empty string is passed when
                // none was entered or scanned.
                viewModel.login(
                    phoneNumber, password, binding.etInviteCode.text.trim().toString()
                )
            }
        }
    }

}
