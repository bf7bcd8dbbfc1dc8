/*
 * Checks the inputs of the second password-reset step, sends the reset request and reports the
 * outcome. resetPassword runs its checks in a fixed order and stops with a toast at the first
 * failure. Only then does it start a repository request collected in viewModelScope. On success it
 * clears the session values in sp, posts LoginEvent(false) and emits on submitSuccess. The toggle
 * methods flip the flags in uiState and do not depend on the request.
 */
package com.brilavio.carjiji.me.settings.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.dorritix.extensions.FlowBus
import com.dorritix.extensions.isPhone
import com.dorritix.extensions.toast
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.event.LoginEvent
import com.brilavio.carjiji.common.model.req.ReqResetPassword
import com.brilavio.carjiji.common.viewmodel.base.BaseViewModel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

class ModifyPasswordStep2ViewModel(app: Application) : BaseViewModel(app) {
    private val _uiState = MutableStateFlow(ModifyPasswordStep2UiState())
    val uiState: StateFlow<ModifyPasswordStep2UiState> = _uiState.asStateFlow()

    /**
     * This flow has no replay or buffer, so a value emitted while no collector is active is
     * dropped; the screen must collect before a request succeeds.
     */
    private val _submitSuccess = MutableSharedFlow<Unit>()
    val submitSuccess: SharedFlow<Unit> = _submitSuccess.asSharedFlow()

    fun resetPassword(
        phone: String,
        authCode: String,
        password: String,
        passwordRepeat: String
    ) {
        if (phone.isEmpty()) {
            app.toast(R.string.login_phone_empty_error)
            return
        }
        if (!phone.isPhone()) {
            app.toast(R.string.login_phone_format_error)
            return
        }
        if (authCode.isEmpty()) {
            app.toast(R.string.account_auth_code_empty_error)
            return
        }
        // Only a minimum length is enforced: "12345" fails here, while "123456" and any longer
        // code pass.
        if (authCode.length < 6) {
            app.toast(R.string.account_auth_code_length_error)
            return
        }
        if (password.isEmpty()) {
            app.toast(R.string.forget_password_new_empty_error)
            return
        }
        // An empty repeat and a mismatched one get the same message: "abc" against "abd" fails,
        // and "abc" against "abc" passes.
        if (passwordRepeat.isEmpty() || passwordRepeat != password) {
            app.toast(R.string.forget_password_new_repeat_error)
            return
        }
        repository
            .request { resetPassword(ReqResetPassword(phone, authCode, password, passwordRepeat)) }
            .onStart { showLoading(R.string.forget_password_confirm_loading) }
            .onEach {
                dismissLoading()
                // The password changed: drop the stored session and announce the logout.
                sp.token = null
                sp.userId = 0
                sp.user = null
                FlowBus.post(LoginEvent::class.java, LoginEvent(false))
                _submitSuccess.emit(Unit)
            }
            .catch {
                dismissLoading()
                app.toast(it.message)
            }
            .launchIn(viewModelScope)
    }

    fun togglePasswordVisible() {
        // update applies the copy as an atomic read-modify-write, so a quick double toggle cannot
        // lose a flip.
        _uiState.update { it.copy(passwordVisible = !it.passwordVisible) }
    }

    fun togglePasswordRepeatVisible() {
        _uiState.update { it.copy(passwordRepeatVisible = !it.passwordRepeatVisible) }
    }
}
