/*
 * Runs the redeem-code screen's two actions, looking up a code and redeeming it, as repository
 * request flows in viewModelScope. Each shows a loading indicator on start, hides it on result or
 * error, and toasts any error message. Results reach the screen through a shared event stream.
 */
package com.brilavio.carjiji.me.redeem.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.toast
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.viewmodel.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class RedeemZoneViewModel(app: Application) : BaseViewModel(app) {

    /**
     * With no replay, an event emitted while nothing is collecting is lost.
     */
    private val _uiEvent = MutableSharedFlow<RedeemZoneUiEvent>()
    val uiEvent = _uiEvent.asSharedFlow()


    fun getRedemptionInfo(redeemCode: String) {
        // A string of only spaces is not empty, so it still reaches the repository.
        if (redeemCode.isEmpty()) {
            toast(app, R.string.redeem_zone_input_empty_error)
            return
        }

        repository.request {
            getRedemptionInfo(redeemCode)
        }.onStart {
            showLoading()
        }.onEach {
            dismissLoading()
            _uiEvent.emit(
                RedeemZoneUiEvent.ShowRedemptionInfo(
                    redeemCode,
                    it ?: emptyList()
                )
            )
        }.catch {
            // A failed request never reaches onEach, so loading must also be hidden here.
            dismissLoading()
            toast(app, it.message)
        }.launchIn(viewModelScope)

    }

    fun redeemProduct(redeemCode: String) {
        repository.request {
            redeemProduct(redeemCode)
        }.onStart {
            showLoading(R.string.redeem_zone_redeem_loading)
        }.onEach {
            dismissLoading()
            toast(app, R.string.redeem_zone_redeem_succeed)
            // The success toast comes first, then this event, both after loading is dismissed.
            _uiEvent.emit(RedeemZoneUiEvent.RedeemSucceed)
        }.catch {
            dismissLoading()
            toast(app, it.message)
        }.launchIn(viewModelScope)
    }
}
