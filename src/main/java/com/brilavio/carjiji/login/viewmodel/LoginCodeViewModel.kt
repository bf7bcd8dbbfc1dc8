/*
 * Runs the code-based login screen. It keeps the agreement checkbox in a state flow, sends the
 * phone, code and optional invite code through the inherited repository, and saves the returned
 * token and user. It then reports the result through a shared flow.
 */
package com.brilavio.carjiji.login.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.toast
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.req.ReqLogin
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

class LoginCodeViewModel(app: Application): SendCodeViewModel(app) {
    private val _uiState = MutableStateFlow(LoginCodeUiState())
    val uiState: StateFlow<LoginCodeUiState> = _uiState.asStateFlow()

    /**
     * There is no replay, so a result emitted while no screen collects is lost.
     */
    private val _loginSuccess = MutableSharedFlow<Boolean>()
    val loginSuccess: SharedFlow<Boolean> = _loginSuccess.asSharedFlow()

    fun agree(agree: Boolean) {
        _uiState.update { it.copy(agree = agree) }
    }

    fun login(phone: String, authCode: String, inviteCode: String?) {
        repository.request {
            // An empty invite code is sent as null
            login(ReqLogin(mobile = phone, code = authCode, inviteCode = inviteCode?.takeIf { it.isNotEmpty() }))
        }.onStart {
            showLoading(R.string.login_login_loading)
        }.onEach {
            sp.token = it?.token
            // A missing user is stored as id 0.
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
}
