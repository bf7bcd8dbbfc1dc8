/*
 * Drives the first step of password recovery, where the user enters a phone number, requests a
 * verification code, then submits the number and code for checking. Button taps call into the view
 * model. Two of its flows, collected only while the view is at least STARTED, update the UI: a
 * send success starts a countdown on the code button, and a check success moves to step two with
 * the pair it emits.
 */
package com.brilavio.carjiji.login.ui.fragment

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.gyf.immersionbar.ImmersionBar
import com.dorritix.extensions.clickOn
import com.dorritix.extensions.getMaterialColor
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.ui.fragment.base.BaseViewModelAppBarFragment
import com.brilavio.carjiji.common.util.CountDownTimer
import com.brilavio.carjiji.databinding.FragmentForgetPasswordStep1Binding
import com.brilavio.carjiji.login.viewmodel.SendCodeViewModel
import kotlinx.coroutines.launch

/**
 * 忘记密码 第一步Fragment
 */
class ForgetPasswordStep1Fragment :
    BaseViewModelAppBarFragment<FragmentForgetPasswordStep1Binding, SendCodeViewModel>(),
    View.OnClickListener {

    /**
     * The view model is scoped to this fragment, so it survives configuration changes.
     */
    override val viewModel: SendCodeViewModel by viewModels()

    /**
     * 初始化沉浸式状态栏
     */
    override fun immersionBar() {
        ImmersionBar.with(this, false)
            .statusBarView(binding.statusBarView)
            .navigationBarColorInt(getMaterialColor(R.attr.colorSurface))
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .init()
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        // 收集数据流，仅在视图生命周期处于 STARTED 时生效
        val sendCodeSuccess = viewModel.sendCodeSuccess
        val sendCodeOwner = viewLifecycleOwner
        // Collection is tied to the view's lifecycle, not the fragment's, so it stops when the
        // view is destroyed and never touches a stale binding.
        sendCodeOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarts on each return to STARTED.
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
                    // The pair's first and second values become the two navigation arguments, in
                    // that order.
                    findNavController().navigate(
                        ForgetPasswordStep1FragmentDirections.actionForgetPasswordStep1FragmentToForgetPasswordStep2Fragment(
                            it.first, it.second
                        )
                    )
                }
            }
        }
        clickOn(binding.btnGetAuthCode, binding.btnNextStep)
    }

    /**
     * 点击事件
     */
    override fun onClick(view: View) {
        // Taps on views with any other id are ignored.
        when (view.id) {
            R.id.btn_get_auth_code -> {
                // The number is trimmed but not checked for emptiness before it is sent.
                viewModel.sendCode(binding.etPhone.text.trim().toString(), 2)
            }
            R.id.btn_next_step -> {
                viewModel.checkCode(
                    binding.etPhone.text.trim().toString(),
                    binding.etAuthCode.text.trim().toString()
                )
            }
        }
    }

}
