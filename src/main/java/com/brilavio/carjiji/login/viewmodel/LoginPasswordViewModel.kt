/*
 * Drives the password login screen: uiState holds the agreement checkbox and password visibility,
 * and login starts one repository request per call in viewModelScope. That request shows a loading
 * message when collection starts, stores the returned token, user id and user in sp on success,
 * and then reports the outcome once through loginSuccess as true or false. Because loginSuccess
 * has no replay, a result emitted while nothing collects it is not delivered later.
 */
package com.brilavio.carjiji.login.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.toast
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.req.ReqLogin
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

class LoginPasswordViewModel(app: Application) : BaseViewModel(app) {

    private val _uiState = MutableStateFlow(LoginPasswordUiState())
    val uiState: StateFlow<LoginPasswordUiState> = _uiState.asStateFlow()

    private val _loginSuccess = MutableSharedFlow<Boolean>()
    val loginSuccess: SharedFlow<Boolean> = _loginSuccess.asSharedFlow()

    fun agree(agree: Boolean) {
        _uiState.update { it.copy(agree = agree) }
    }

    fun login(phone: String, password: String, inviteCode: String?) {
        repository.request {
            // An empty invite code is sent as null
            login(ReqLogin(phone, password, inviteCode = inviteCode?.ifEmpty { null }))
        }.onStart {
            showLoading(R.string.login_login_loading)
        }.onEach {
            sp.token = it?.token
            // A missing response or user is stored as user id 0.
            sp.userId = it?.user?.id ?: 0
            sp.user = it?.user
            dismissLoading()
            _loginSuccess.emit(true)
        }.catch {
            dismissLoading()
            app.toast(it.message)
            _loginSuccess.emit(false)
        }.launchIn(viewModelScope)
    }

    fun togglePasswordVisible() {
        _uiState.update { it.copy(passwordVisible = !it.passwordVisible) }
    }

}
