/*
 * Holds the settings screen's login flag, which is read from sp.isLogin at construction and
 * changed by loginStatusChange. Logout goes through the repository; on success it clears the
 * stored token, user id and user, posts LoginEvent(false) on FlowBus and emits logoutSuccess.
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
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

class SettingsViewModel(app: Application) : BaseViewModel(app) {

    private val _uiState = MutableStateFlow(SettingsUiState(isLogin = sp.isLogin))
    val uiState: StateFlow<SettingsUiState> = _uiState.asStateFlow()

    /**
     * Has no replay, so logoutSuccess reaches only collectors that are subscribed when it emits.
     */
    private val _logoutSuccess = MutableSharedFlow<Unit>()
    val logoutSuccess: SharedFlow<Unit> = _logoutSuccess.asSharedFlow()

    fun loginStatusChange(isLogin: Boolean) {
        _uiState.update { it.copy(isLogin = isLogin) }
    }

    fun logout() {
        repository.request {
            logout()
        }.onStart {
            showLoading(R.string.settings_logout_loading)
        }.onEach {
            sp.token = null
            sp.userId = 0
            sp.user = null
            FlowBus.post(LoginEvent::class.java, LoginEvent(false))
            _logoutSuccess.emit(Unit)
        }.catch {
            toast(app, it.message)
        }.onCompletion {
            dismissLoading()
        }.launchIn(viewModelScope)
    }
}
