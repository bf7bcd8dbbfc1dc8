/*
 * Edits or unbinds one cash account. setCashAccount must run first: it fills the lateinit account
 * and seeds the default switch, which toggleDefault flips and editCashAccount sends with the
 * account's id and type. Save and delete both go through repository.request with a loading dialog,
 * a toast and a one-shot event the screen collects.
 */
package com.brilavio.carjiji.me.coach.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.toast
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.model.CashAccount
import com.brilavio.carjiji.common.model.req.ReqSaveCashAccount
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

class CashAccountEditViewModel(app: Application) : BaseViewModel(app) {

    /**
     * Starts false until setCashAccount copies the account's flag; the value read at save time
     * becomes the isDefault field sent.
     */
    private val _isDefault: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isDefault: StateFlow<Boolean> = _isDefault.asStateFlow()

    /**
     * Has no replay or buffer, so an emit with no collector is dropped; the screen must already be
     * collecting when the request finishes.
     */
    private val _editSuccess:MutableSharedFlow<Unit> = MutableSharedFlow()
    val editSuccess: SharedFlow<Unit> = _editSuccess.asSharedFlow()

    private val _unbindSuccess:MutableSharedFlow<Unit> = MutableSharedFlow()
    val unbindSuccess: SharedFlow<Unit> = _unbindSuccess.asSharedFlow()

    private lateinit var cashAccount: CashAccount

    /**
     * Must be called before any other method, because the others read the lateinit account and
     * would throw if it were unset.
     */
    fun setCashAccount(value: CashAccount) {
        cashAccount = value
        _isDefault.value = value.isDefault == CashAccount.IS_DEFAULT_YES
    }

    fun toggleDefault() {
        // An account that is already the default cannot be switched off here
        if (cashAccount.isDefault == CashAccount.IS_DEFAULT_YES) {
            return
        }
        _isDefault.update { !it }
    }

    fun editCashAccount(name: String, account: String) {
        repository
            .request {
                // Id and type come from the stored account, while name and number come from the
                // form; a true switch is sent as 1 and false as 0.
                saveCashAccount(
                    ReqSaveCashAccount(
                        id = cashAccount.id,
                        type = cashAccount.type,
                        account = account,
                        realName = name,
                        isDefault = if (isDefault.value) 1 else 0
                    )
                )

            }
            .onStart { showLoading(R.string.cash_account_edit_loading) }
            .onEach {
                dismissLoading()
                toast(app, R.string.cash_account_edit_succeed)
                _editSuccess.emit(Unit)
            }.catch {
                dismissLoading()
                toast(app, it.message)
            }.launchIn(viewModelScope)
    }

    fun deleteCashAccount(){
        repository.request {
            deleteCashAccount(cashAccount.id)
        }.onStart {
            showLoading(R.string.cash_account_edit_unbind_loading)
        }.onEach {
            dismissLoading()
            toast(app,R.string.cash_account_edit_unbind_succeed)
            _unbindSuccess.emit(Unit)
        }.catch {
            dismissLoading()
            toast(app,it.message)
        }.launchIn(viewModelScope)
    }

}
