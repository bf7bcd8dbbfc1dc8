/*
 * Validates a phone number and verification code, then sends or checks the code through the
 * repository and publishes success as one-shot events. Each action toasts and stops at the first
 * invalid input before launching a flow in viewModelScope, where loading is shown on start and
 * dismissed on both success and failure.
 */
package com.brilavio.carjiji.login.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.isPhone
import com.dorritix.extensions.toast
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.req.ReqCheckCode
import com.brilavio.carjiji.common.viewmodel.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

open class SendCodeViewModel(app: Application) : BaseViewModel(app) {

    /**
     * With no replay or buffer, emit suspends until current collectors receive the event, and an
     * event sent while nothing collects is lost.
     */
    private val _sendCodeSuccess = MutableSharedFlow<Unit>()
    val sendCodeSuccess: SharedFlow<Unit> = _sendCodeSuccess.asSharedFlow()

    private val _checkCodeSuccess = MutableSharedFlow<Pair<String, String>>()
    val checkCodeSuccess: SharedFlow<Pair<String, String>> = _checkCodeSuccess.asSharedFlow()

    fun sendCode(phone: String?, type: Int) {
        if (phone.isNullOrEmpty()) return app.toast(R.string.login_phone_empty_error)
        if (!phone.isPhone()) return app.toast(R.string.login_phone_format_error)
        // Because catch follows onEach, a failure in the request or in the success handler reaches
        // the same error toast.
        repository.request {
            verifyCode(phone, type)
        }.onStart {
            showLoading(R.string.account_get_auth_code_loading)
        }.onEach {
            dismissLoading()
            app.toast(R.string.account_get_auth_code_succeed)
            _sendCodeSuccess.emit(Unit)
        }.catch {
            dismissLoading()
            app.toast(it.message)
        }.launchIn(viewModelScope)
    }

    fun checkCode(phone: String?, authCode: String) {
        if (phone.isNullOrEmpty()) return app.toast(R.string.login_phone_empty_error)
        if (!phone.isPhone()) return app.toast(R.string.login_phone_format_error)
        if (authCode.isEmpty()) return app.toast(R.string.account_auth_code_empty_error)
        // Only codes shorter than six characters are rejected; longer ones are not checked here.
        if (authCode.length < 6) return app.toast(R.string.account_auth_code_length_error)
        repository.request {
            checkCode(ReqCheckCode(phone, authCode))
        }.onStart {
            showLoading()
        }.onEach {
            dismissLoading()
            // Emits the validated phone and code together so the collector receives both.
            _checkCodeSuccess.emit(phone to authCode)
        }.catch {
            dismissLoading()
            app.toast(it.message)
        }.launchIn(viewModelScope)
    }
}
