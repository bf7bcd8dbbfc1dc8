/*
 * Fetches a single cash-out record by id and publishes it as the detail state. Any failure only
 * shows a toast, so the previous state stays in place.
 */
package com.brilavio.carjiji.me.coach.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.toast
import com.brilavio.carjiji.common.model.CashOut
import com.brilavio.carjiji.common.viewmodel.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CashOutDetailViewModel(app: Application) : BaseViewModel(app) {

    private val _uiState = MutableStateFlow(CashOutDetailUiState())
    val uiState: StateFlow<CashOutDetailUiState> = _uiState.asStateFlow()

    fun getCashOutInfo(cashOutId: Int) {
        repository.request {
            cashOut(cashOutId)
        }.onEach {
            // A null response is turned into an exception so it reaches catch and is shown as a
            // toast, leaving the state unchanged.
            _uiState.value = CashOutDetailUiState(it ?: throw Exception("没有数据"))
        }.catch {
            app.toast(it.message)
        }.launchIn(viewModelScope)
    }

}
