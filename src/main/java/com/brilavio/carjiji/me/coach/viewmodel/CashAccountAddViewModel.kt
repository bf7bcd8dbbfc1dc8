/*
 * Saves a new cash account from a name and an account string, then signals success. isDefault is a
 * flag the screen flips with toggleDefault, and addCashAccount sends it as 1 or 0. The request
 * shows a loading message while it runs. A response dismisses it, toasts success and emits on
 * addSuccess; an error dismisses it and toasts the error message.
 */
package com.brilavio.carjiji.me.coach.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.toast
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.req.ReqSaveCashAccount
import com.brilavio.carjiji.common.viewmodel.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

class CashAccountAddViewModel(app: Application) : BaseViewModel(app) {
    private val _isDefault = MutableStateFlow(false)
    val isDefault = _isDefault.asStateFlow()

    /**
     * This has no replay buffer, so a success emitted while no collector is active is lost; the
     * screen must collect before calling addCashAccount.
     */
    private val _addSuccess = MutableSharedFlow<Unit>()
    val addSuccess = _addSuccess.asSharedFlow()

    fun toggleDefault() {
        _isDefault.update { !it }
    }

    fun addCashAccount(name: String, account: String) {
        repository.request {
            saveCashAccount(ReqSaveCashAccount(
                0,
                2,
                account,
                name,
                if (_isDefault.value) 1 else 0
            ))
        }.onStart { showLoading(R.string.cash_account_add_bind_loading) }
            .onEach {
                dismissLoading()
                app.toast(R.string.cash_account_add_bind_succeed)
                _addSuccess.emit(Unit)
            }.catch {
                dismissLoading()
                app.toast(it.message)
            }.launchIn(viewModelScope)
    }
}
