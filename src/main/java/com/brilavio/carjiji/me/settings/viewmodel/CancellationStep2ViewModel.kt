/*
 * Sends the account cancellation request for the second step, using inherited repository,
 * preference and loading helpers. On success it clears the stored session, posts a logged-out
 * LoginEvent on FlowBus and emits on success. On failure it hides the loading and shows the error
 * message as a toast.
 */
package com.brilavio.carjiji.me.settings.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.FlowBus
import com.dorritix.extensions.toast
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.event.LoginEvent
import com.brilavio.carjiji.login.viewmodel.SendCodeViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class CancellationStep2ViewModel(app: Application) : SendCodeViewModel(app) {
    /**
     * Has no replay, so an emission made while nothing collects is lost.
     */
    private val _success = MutableSharedFlow<Unit>()
    val success: SharedFlow<Unit> = _success.asSharedFlow()

    fun userCancellation(phone: String, authCode: String) {
        repository.request {
            userCancellation(phone, authCode)
        }.onStart {
            showLoading(R.string.cancellation_loading)
        }.onEach {
            dismissLoading()
            // Clear the stored session and announce the logout
            sp.token = null
            sp.userId = 0
            sp.user = null
            FlowBus.post(LoginEvent::class.java, LoginEvent(false))
            _success.emit(Unit)
        }.catch {
            dismissLoading()
            toast(app, it.message)
        }.launchIn(viewModelScope)
    }
}
