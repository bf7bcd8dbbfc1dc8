/*
 * Fetches one package by id and publishes its name and products as one state snapshot, reporting
 * refresh success or failure through the inherited refresh event stream.
 */
package com.brilavio.carjiji.common.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.toast
import com.brilavio.carjiji.common.viewmodel.base.BaseRefreshViewModel
import com.brilavio.carjiji.common.viewmodel.base.RefreshEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class VipProductViewModel(app: Application) : BaseRefreshViewModel(app) {

    private val _uiState = MutableStateFlow(VipProductUiState())
    val uiState: StateFlow<VipProductUiState> = _uiState.asStateFlow()


    fun loadData(packageId: Int) {
        repository.request { getPackage(packageId) }
            .onEach {
                _refreshEvent.emit(RefreshEvent.RefreshSucceed())
                // A null package resets the state to an empty name and empty list instead of
                // keeping earlier values.
                _uiState.value = VipProductUiState(
                    vipName = it?.name ?: "",
                    products = it?.productList ?: emptyList()
                )
            }
            .catch {
                // Errors from the request or the success handler land here; the message is shown
                // before the failure event is emitted.
                toast(app, it.message)
                _refreshEvent.emit(RefreshEvent.RefreshFailed)
            }
            .launchIn(viewModelScope)

    }

}
