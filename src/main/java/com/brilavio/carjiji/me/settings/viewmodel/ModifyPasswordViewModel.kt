/*
 * Checks a password-change form, sends the change through the repository as a flow, and on success
 * clears the stored session, posts a logged-out LoginEvent and emits submitSuccess. Three toggles
 * separately flip the password-field visibility flags held in uiState. The request is collected in
 * viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package com.brilavio.carjiji.me.settings.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.FlowBus
import com.dorritix.extensions.toast
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.event.LoginEvent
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

class ModifyPasswordViewModel(app : Application) : BaseViewModel(app) {

    private val _uiState = MutableStateFlow(ModifyPasswordUiState())
    val uiState: StateFlow<ModifyPasswordUiState> = _uiState.asStateFlow()

    /**
     * Has no replay or buffer, so an emit with no active collector is dropped; the screen must
     * already be collecting when a submit succeeds.
     */
    private val _submitSuccess = MutableSharedFlow<Unit>()
    val submitSuccess: SharedFlow<Unit> = _submitSuccess.asSharedFlow()

    /**
     * Checks run in order, and the first failure shows its toast and returns without a request;
     * e.g. old "a", new "b", repeat "c" passes the first two checks and stops at the mismatch.
     */
    fun modifyPassword(oldPassword : String, newPassword : String, repeatNewPassword : String) {
        if (oldPassword.isEmpty()) {
            toast(app, R.string.modify_password_old_empty_error)
            return
        }
        if (newPassword.isEmpty()) {
            toast(app, R.string.forget_password_new_empty_error)
            return
        }
        if (repeatNewPassword.isEmpty() || repeatNewPassword != newPassword) {
            toast(app, R.string.forget_password_new_repeat_error)
            return
        }
        repository.request {
            modifyPassword(oldPassword, newPassword, repeatNewPassword)
        }.onStart {
            showLoading(R.string.forget_password_confirm_loading)
        }.onEach {
            // The loading dialog is closed here and again in catch because neither path closes it
            // otherwise. The session fields are cleared before LoginEvent(false) is posted, so
            // listeners see an empty store.
            dismissLoading()
            sp.token = null
            sp.userId = 0
            sp.user = null
            FlowBus.post(LoginEvent::class.java, LoginEvent(false))
            _submitSuccess.emit(Unit)
        }.catch {
            dismissLoading()
            toast(app, it.message)
        }.launchIn(viewModelScope)
    }

    fun togglePasswordOldVisible() {
        _uiState.update { it.copy(passwordOldVisible = it.passwordOldVisible.not()) }
    }

    fun togglePasswordVisible() {
        _uiState.update { it.copy(passwordVisible = it.passwordVisible.not()) }
    }

    fun togglePasswordRepeatVisible() {
        _uiState.update { it.copy(passwordRepeatVisible = it.passwordRepeatVisible.not()) }
    }
}
