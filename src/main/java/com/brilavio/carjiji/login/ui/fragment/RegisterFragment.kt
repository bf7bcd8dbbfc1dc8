/*
 * Runs a phone-number registration screen. Clicks read trimmed text from the input fields and pass
 * it to RegisterViewModel. Two view-model flows are collected only while the view is at least
 * STARTED. Each sendCodeSuccess emission starts a countdown on the auth-code button. initData uses
 * binding, so it needs the view to exist.
 */
package com.brilavio.carjiji.login.ui.fragment

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.dorritix.extensions.clickOn
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelAppBarFragment
import com.brilavio.carjiji.common.util.CountDownTimer
import com.brilavio.carjiji.databinding.FragmentRegisterBinding
import com.brilavio.carjiji.login.viewmodel.RegisterViewModel
import kotlinx.coroutines.launch

class RegisterFragment : BaseViewModelAppBarFragment<FragmentRegisterBinding, RegisterViewModel>(),
    View.OnClickListener {

    override val viewModel: RegisterViewModel by viewModels()

    override fun initData() {
        val sendCodeSuccess = viewModel.sendCodeSuccess
        val sendCodeOwner = viewLifecycleOwner
        sendCodeOwner.lifecycleScope.launch {
            // repeatOnLifecycle stops collection when the view drops below STARTED and restarts it
            // on return, so emissions are not handled while the screen is stopped.
            sendCodeOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                sendCodeSuccess.collect {
                    CountDownTimer.start(viewLifecycleOwner, binding.btnGetAuthCode)
                }
            }
        }

        val registerSuccess = viewModel.registerSuccess
        val registerOwner = viewLifecycleOwner
        registerOwner.lifecycleScope.launch {
            registerOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                registerSuccess.collect {
                }
            }
        }

        // These three views are handed to clickOn, and their ids are matched in onClick.
        clickOn(binding.btnGetAuthCode, binding.btnRegister, binding.tvReturn)

    }

    /**
     * Clicks from views whose ids are not listed here do nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_get_auth_code -> {
                //发送验证码
                viewModel.sendCode(binding.etPhone.text.trim().toString(), 1)
            }
            R.id.btn_register -> {
                //注册
                viewModel.register(
                    binding.etPhone.text.trim().toString(),
                    binding.etPassword.text.trim().toString(),
                    binding.etPasswordRepeat.text.trim().toString(),
                    binding.etAuthCode.text.trim().toString()
                )
            }
            R.id.tv_return -> {
                //返回
                findNavController().navigateUp()
            }
        }
    }

}
