/*
 * Drives a phone-and-SMS-code login screen with an optional invite code and a required agreement
 * checkbox. Taps go through one onClick into LoginCodeViewModel calls. Results come back through
 * three flows collected while the view is STARTED: uiState sets the checkbox, sendCodeSuccess
 * starts the resend countdown, and loginSuccess closes the flow and broadcasts a LoginEvent. An
 * invite code can also arrive from the scan screen through this back stack entry's saved state
 * under "scan_result". The checkbox's checked state is driven by the view model's state rather
 * than set directly by the tap.
 */
package com.brilavio.carjiji.login.ui.fragment

import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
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
import com.brilavio.carjiji.common.util.CountDownTimer
import com.brilavio.carjiji.common.util.popBackRoot
import com.brilavio.carjiji.common.viewmodel.AppConfig
import com.brilavio.carjiji.databinding.FragmentLoginCodeBinding
import com.brilavio.carjiji.login.viewmodel.LoginCodeViewModel
import kotlinx.coroutines.launch

class LoginCodeFragment : BaseViewModelAppBarFragment<FragmentLoginCodeBinding, LoginCodeViewModel>(),
    View.OnClickListener {

    override val viewModel: LoginCodeViewModel by viewModels()

    /**
     * Makes binding.statusBarView stand in for the status bar height and colours the navigation
     * bar with the theme's colorSurface; nothing is applied until init() runs.
     */
    override fun immersionBar() {
        val immersionBar = ImmersionBar.with(this, false)

        immersionBar.apply {
            statusBarView(binding.statusBarView)
            navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
            /**
             * 状态栏字体是深色
             */
            statusBarDarkFont(true)
            /**
             * 导航栏图标是深色
             */
            navigationBarDarkIcon(true)
        }
        immersionBar.init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, so this fragment's own entry is the current one; the !! throws a
        // NullPointerException if there is no current entry.
        val currentBackStackEntry = findNavController().currentBackStackEntry
        val savedStateHandle = currentBackStackEntry!!.savedStateHandle
        // Observes with the back stack entry as owner because the view does not exist yet in
        // onCreate. Null results are skipped, and setText waits until the fragment is resumed,
        // when the binding is available.
        savedStateHandle.getLiveData<String>("scan_result")
            .observe(currentBackStackEntry) { result ->
                result?.let {
                    lifecycleScope.launchWhenResumed {
                        binding.etInviteCode.setText(result)
                    }
                }
            }
    }

    /**
     * Each collector is tied to viewLifecycleOwner and restarts on STARTED, then is cancelled on
     * STOPPED, so no emission is handled while the view is off screen or destroyed.
     */
    override fun initData() {
        val uiStateOwner = viewLifecycleOwner
        uiStateOwner.lifecycleScope.launch {
            uiStateOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    binding.ctvAgree.isChecked = it.agree
                }
            }
        }
        val loginSuccessOwner = viewLifecycleOwner
        loginSuccessOwner.lifecycleScope.launch {
            loginSuccessOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only a true emission acts: it pops back to the root first, then posts
                // LoginEvent(true) on FlowBus.
                viewModel.loginSuccess.collect {
                    if (it) {
                        popBackRoot()
                        FlowBus.post(LoginEvent::class.java, LoginEvent(true))
                    }
                }
            }
        }

        val sendCodeOwner = viewLifecycleOwner
        sendCodeOwner.lifecycleScope.launch {
            sendCodeOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.sendCodeSuccess.collect {
                    // Every emission hands the button and the view lifecycle to CountDownTimer, so
                    // each successful send restarts the countdown.
                    CountDownTimer.start(viewLifecycleOwner, binding.btnGetAuthCode)
                }
            }
        }

        // Without LinkMovementMethod the ClickableSpans below would not receive taps.
        binding.ctvAgree.movementMethod = LinkMovementMethod.getInstance()
        // Builds the login_agree text, a user agreement link, "&", and a privacy policy link. Both
        // links open the same app-config graph with a different AppConfig key.
        binding.ctvAgree.text = buildSpannedString {
            append(getString(R.string.login_agree))
            inSpans(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    findNavController().navigate(
                        MainGraphDirections.actionGlobalAppConfigGraph(AppConfig.USER_AGREEMENT)
                    )
                }

                // Sets only the link colour; because super is not called, the default underline is
                // not drawn.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ds.linkColor
                }
            }) {
                append(getString(R.string.user_agreement))
            }
            append("&")
            inSpans(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    findNavController().navigate(
                        MainGraphDirections.actionGlobalAppConfigGraph(AppConfig.PRIVACY_POLICY)
                    )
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
                    // Shows a bottom list of MyApp.instance.helplines; picking an entry dials that
                    // string, and the popup is destroyed once dismissed.
                    XPopup.Builder(requireContext())
                        .isDestroyOnDismiss(true)
                        .asBottomList(
                            getString(R.string.customer_service_title),
                            MyApp.instance.helplines
                        ) { _: Int, data: String ->
                            openDial(data)
                        }
                        .show()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ds.linkColor
                }
            }) {
                append("客服")
            }
            append("协助")
        }

        // Sends taps on these five views to onClick below, whose when branches cover exactly these
        // ids.
        clickOn(
            binding.btnGetAuthCode,
            binding.ctvAgree,
            binding.btnLogin,
            binding.tvPassword,
            binding.ivScanCode
        )
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_get_auth_code -> {
                val phone = binding.etPhone.text.trim().toString()
                // The trimmed phone is sent without the checks the login branch makes; the 1 is
                // passed through as given.
                viewModel.sendCode(phone, 1)
            }
            R.id.ctv_agree -> {
                // Asks the view model for the opposite of the current state; the checkbox changes
                // only when uiState emits the new agree value.
                viewModel.agree(!binding.ctvAgree.isChecked)
            }
            R.id.btn_login -> {
                val phone = binding.etPhone.text.trim().toString()
                val authCode = binding.etAuthCode.text.trim().toString()
                // Checks run in order and the first failure stops the login: empty phone, bad
                // phone format, empty code, then a code shorter than 6. For example, a valid phone
                // with code "12345" shows the length error.
                if (phone.isEmpty()) {
                    toast(R.string.login_phone_empty_error)
                    return
                }
                if (!phone.isPhone()) {
                    toast(R.string.login_phone_format_error)
                    return
                }
                if (authCode.isEmpty()) {
                    toast(R.string.account_auth_code_empty_error)
                    return
                }
                if (authCode.length < 6) {
                    toast(R.string.account_auth_code_length_error)
                    return
                }
                // An unchecked agreement is signalled by shaking the checkbox and vibrating, not
                // by a toast.
                if (!binding.ctvAgree.isChecked) {
                    binding.ctvAgree.startAnimation(
                        AnimationUtils.loadAnimation(
                            requireContext(),
                            R.anim.translate_checkbox_shake
                        )
                    )
                    vibrate()
                    return
                }
                // The invite code is optional; a blank field is passed as an empty string.
                val inviteCode = binding.etInviteCode.text.trim().toString()
                viewModel.login(phone, authCode, inviteCode)
            }
            R.id.tv_password -> {
                findNavController().navigateUp()
            }
            R.id.iv_scan_code -> {
                // Opens the scan screen, whose result comes back through "scan_result", observed
                // in onCreate.
                findNavController().navigate(
                    LoginGraphDirections.actionGlobalLoginScanCodeFragment()
                )
            }
        }
    }

}
