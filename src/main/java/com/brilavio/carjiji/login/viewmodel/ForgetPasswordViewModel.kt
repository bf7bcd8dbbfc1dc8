/*
 * Validates a password-reset form, sends it through the base repository and reports progress and
 * outcome. resetPassword checks the fields in a fixed order, shows a toast for the first failure
 * and returns before any request. On success it emits once on submitSuccess; on error it shows the
 * exception message. Two toggle methods flip visibility flags in a StateFlow of
 * ModifyPasswordStep2UiState.
 */
package com.brilavio.carjiji.login.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.isPhone
import com.dorritix.extensions.toast
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.req.ReqResetPassword
import com.brilavio.carjiji.common.viewmodel.base.BaseViewModel
import com.brilavio.carjiji.me.settings.viewmodel.ModifyPasswordStep2UiState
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

class ForgetPasswordViewModel(app: Application) : BaseViewModel(app) {

    private val _uiState = MutableStateFlow(ModifyPasswordStep2UiState())
    val uiState: StateFlow<ModifyPasswordStep2UiState> = _uiState.asStateFlow()

    /**
     * With the default replay of zero, a success emitted while nothing is collecting is dropped,
     * so observers must already be subscribed.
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
        // Only a minimum length is checked, so a code longer than six characters passes.
        if (authCode.length < 6) {
            app.toast(R.string.account_auth_code_length_error)
            return
        }
        if (password.isEmpty()) {
            app.toast(R.string.forget_password_new_empty_error)
            return
        }
        if (passwordRepeat.isEmpty() || passwordRepeat != password) {
            app.toast(R.string.forget_password_new_repeat_error)
            return
        }
        // The flow is cold, so onStart shows loading only when launchIn starts collecting. Each
        // call starts a new collection in viewModelScope.
        repository.request {
            resetPassword(ReqResetPassword(phone, authCode, password, passwordRepeat))
        }.onStart {
            showLoading(R.string.forget_password_confirm_loading)
        }.onEach {
            dismissLoading()
            _submitSuccess.emit(Unit)
        }.catch {
            dismissLoading()
            app.toast(it.message)
        }.launchIn(viewModelScope)
    }

    fun togglePasswordVisible() {
        // update applies the change atomically, so two quick toggles cannot overwrite each other.
        _uiState.update {
            it.copy(passwordVisible = !it.passwordVisible)
        }
    }

    fun togglePasswordRepeatVisible() {
        _uiState.update {
            it.copy(passwordRepeatVisible = !it.passwordRepeatVisible)
        }
    }
}
