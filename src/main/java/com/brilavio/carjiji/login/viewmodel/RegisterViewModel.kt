/*
 * Handles sign-up on top of SendCodeViewModel: register checks its inputs in a fixed order, toasts
 * the first problem found and returns without any request. Only when every check passes does it
 * run the repository register request in viewModelScope behind a loading message. On success it
 * saves the account to the local database with a hashed password, stores the token and user id in
 * sp and emits true on registerSuccess; on failure it only toasts.
 */
package com.brilavio.carjiji.login.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.isPhone
import com.dorritix.extensions.toPasswordHash
import com.dorritix.extensions.toast
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.db.AppDatabase
import com.brilavio.carjiji.common.db.LoginAccount
import com.brilavio.carjiji.common.model.req.ReqRegister
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class RegisterViewModel(app: Application) : SendCodeViewModel(app) {

    private val loginAccountDao = AppDatabase.getInstance().loginAccountDao()

    private val _registerSuccess = MutableSharedFlow<Boolean>()
    val registerSuccess: SharedFlow<Boolean> = _registerSuccess

    fun register(phone: String, password: String, passwordRepeat: String, authCode: String) {
        if (phone.isEmpty()) {
            app.toast(R.string.register_phone_empty_error)
            return
        }
        if (!phone.isPhone()) {
            app.toast(R.string.register_phone_format_error)
            return
        }
        if (authCode.isEmpty()) {
            app.toast(R.string.register_auth_code_empty_error)
            return
        }
        if (password.isEmpty()) {
            app.toast(R.string.register_password_empty_error)
            return
        }
        // One message covers both a blank repeat and a mismatch, for example password "abc" with
        // repeat "abd".
        if (passwordRepeat.isEmpty() || passwordRepeat != password) {
            app.toast(R.string.register_password_repeat_error)
            return
        }
        repository.request {
            register(ReqRegister(phone, authCode, password, passwordRepeat))
        }.onStart {
            showLoading(R.string.register_register_loading)
        }.onEach {
            // The insert runs before the sp writes, so if it throws, the catch below handles it
            // and no token is stored.
            loginAccountDao.insert(LoginAccount(phone, password.toPasswordHash(), true, System.currentTimeMillis()))
            sp.token = it?.token
            sp.userId = it?.user?.id ?: 0
            dismissLoading()
            app.toast(R.string.register_register_succeed)
            _registerSuccess.emit(true)
        }.catch {
            dismissLoading()
            app.toast(R.string.register_register_failed)
        }.launchIn(viewModelScope)
    }


}
