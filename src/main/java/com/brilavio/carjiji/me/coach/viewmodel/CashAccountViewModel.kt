/*
 * Loads the list of cash accounts into a state flow and lets one account be marked as the default.
 * loadData fetches the list, replaces the whole state and then emits a success or failure event on
 * the refresh stream inherited from the base class. setDefault saves the chosen account with
 * isDefault set to 1, and only after the save succeeds does it call loadData again, so the list is
 * refreshed from the server. Any error from either request is shown as a toast.
 */
package com.brilavio.carjiji.me.coach.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.toast
import com.brilavio.carjiji.common.model.CashAccount
import com.brilavio.carjiji.common.model.req.ReqSaveCashAccount
import com.brilavio.carjiji.common.viewmodel.base.BaseRefreshViewModel
import com.brilavio.carjiji.common.viewmodel.base.RefreshEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CashAccountViewModel(app: Application) : BaseRefreshViewModel(app) {

    private val _uiState = MutableStateFlow(CashAccountUiState())
    val uiState: StateFlow<CashAccountUiState> = _uiState.asStateFlow()

    fun loadData() {
        repository.request {
            cashAccounts()
        }.onEach {
            // A null response becomes an empty list, so cashAccounts is never null. The state is set
            // before RefreshSucceed is emitted.
            _uiState.value = CashAccountUiState(cashAccounts = it ?: emptyList())
            _refreshEvent.emit(RefreshEvent.RefreshSucceed())
        }.catch {
            // On failure the state keeps its previous list; only a toast and RefreshFailed are
            // emitted.
            app.toast(it.message)
            _refreshEvent.emit(RefreshEvent.RefreshFailed)
        }.launchIn(viewModelScope)
    }

    fun setDefault(cashAccount: CashAccount) {
        repository.request {
            saveCashAccount(
                ReqSaveCashAccount(
                    id = cashAccount.id,
                    type = cashAccount.type,
                    account = cashAccount.account,
                    realName = cashAccount.realName,
                    isDefault = 1,
                )
            )
        }.onEach {
            // setDefault emits no refresh event itself; the reload sets the new list and emits the
            // refresh result.
            loadData()
        }.catch {
            // A failed save triggers no reload and no refresh event.
            app.toast(it.message)
        }.launchIn(viewModelScope)
    }

}
