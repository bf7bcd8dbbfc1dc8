/*
 * Loads one earnings record by id and exposes it as a read-only UI state flow and an orderId
 * accessor. getEarningsInfo collects the repository request in viewModelScope, caches a non-null
 * result, and maps it to EarningsDetailUiState. Null text fields become empty strings, and the
 * last flag is true only when orderId is positive. orderId stays null until a load succeeds.
 */
package com.brilavio.carjiji.me.coach.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.toast
import com.brilavio.carjiji.common.model.Earnings
import com.brilavio.carjiji.common.viewmodel.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class EarningsDetailViewModel(app: Application) : BaseViewModel(app) {

    private var earnings: Earnings? = null

    private val _uiState = MutableStateFlow(EarningsDetailUiState())
    val uiState = _uiState.asStateFlow()

    val orderId
        get() = earnings?.orderId

    fun getEarningsInfo(earningsId: Int) {
        repository.request {
            earnings(earningsId)
        }.onEach {
            if (it != null) {
                earnings = it
                _uiState.value = EarningsDetailUiState(
                    it.money,
                    it.productName ?: "",
                    it.username ?: "",
                    it.orderNo ?: "",
                    it.createdAt,
                    it.orderId > 0
                )
            } else {
                // Throwing sends a null response down the same catch path as a failed request, so
                // both end in a toast of the message.
                throw Exception("没有数据")
            }
        }.catch {
            app.toast(it.message)
        }.launchIn(viewModelScope)
    }

}
