/*
 * Runs the first step of a password change: the user asks for a verification code for the stored
 * mobile number, types it in, and the view model checks it. Two view model flows are collected
 * while the view is at least started. A send success starts a countdown on the code button, and a
 * check success moves to step two with the pair it carries. Button taps reach the view model
 * through onClick.
 */
package com.brilavio.carjiji.me.settings.ui.fragment

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.gyf.immersionbar.ImmersionBar
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getMaterialColor
import com.dorritix.extensions.maskMobile
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.app.Sp
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelAppBarFragment
import com.brilavio.carjiji.common.util.CountDownTimer
import com.brilavio.carjiji.databinding.FragmentModifyPasswordStep1Binding
import com.brilavio.carjiji.login.viewmodel.SendCodeViewModel
import kotlinx.coroutines.launch

class ModifyPasswordStep1Fragment :
    BaseViewModelAppBarFragment<FragmentModifyPasswordStep1Binding, SendCodeViewModel>(),
    View.OnClickListener {

    override val viewModel: SendCodeViewModel by viewModels()

    override fun immersionBar() {
        ImmersionBar.with(this, false).run {
            statusBarView(binding.statusBarView)
            navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
            statusBarDarkFont(true)
            navigationBarDarkIcon(true)
        }.init()
    }

    override fun initData() {
        val sendCodeSuccess = viewModel.sendCodeSuccess
        val sendCodeOwner = viewLifecycleOwner
        sendCodeOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts when it
            // returns, so nothing reacts while the screen is in the background.
            sendCodeOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                sendCodeSuccess.collect {
                    CountDownTimer.start(viewLifecycleOwner, binding.btnGetAuthCode)
                }
            }
        }

        val checkCodeSuccess = viewModel.checkCodeSuccess
        val checkCodeOwner = viewLifecycleOwner
        checkCodeOwner.lifecycleScope.launch {
            checkCodeOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                checkCodeSuccess.collect {
                    // The two values of the emitted pair become the two arguments of the step-two
                    // destination, in the same order.
                    findNavController().navigate(
                        ModifyPasswordStep1FragmentDirections.actionModifyPasswordStep1FragmentToModifyPasswordStep2Fragment(
                            it.first,
                            it.second
                        )
                    )
                }
            }
        }

        // Mask the middle digits of the phone number
        binding.tvPhone.text = Sp.user?.mobile?.maskMobile()

        // These are the three views whose ids onClick handles.
        clickOn(binding.btnGetAuthCode, binding.btnNextStep, binding.tvPasswordOld)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_get_auth_code -> {
                // The mobile comes from the stored user and is null when no user is stored; the
                // view model gets it unchanged.
                viewModel.sendCode(Sp.user?.mobile, 2)
            }

            R.id.btn_next_step -> {
                val mobile = Sp.user?.mobile
                // Leading and trailing whitespace is trimmed, so a stray space does not fail the
                // check.
                val authCode = binding.etAuthCode.text.trim().toString()
                viewModel.checkCode(mobile, authCode)
            }

            R.id.tv_password_old -> {
                findNavController().navigateUp()
            }
        }
    }
}
