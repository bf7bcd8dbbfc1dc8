/*
 * Loads paged redeem records and exposes the accumulated list as a StateFlow, reporting each
 * outcome through the refresh events inherited from BaseRefreshViewModel. loadData(true) restarts
 * at page 1 and replaces the list, while loadData(false) advances the page and appends to it.
 */
package com.brilavio.carjiji.me.redeem.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.dorritix.extensions.toast
import com.brilavio.carjiji.common.model.RedeemRecord
import com.brilavio.carjiji.common.viewmodel.base.BaseRefreshViewModel
import com.brilavio.carjiji.common.viewmodel.base.RefreshEvent

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * @desc: 兑换记录
 **/
class RedeemRecordViewModel(app: Application) : BaseRefreshViewModel(app) {

    private val _redeemRecord = MutableStateFlow(listOf<RedeemRecord>())
    val redeemRecord = _redeemRecord.asStateFlow()

    fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        } else {
            page++
        }

        repository
            .request {
                getRedeemRecords(page)
            }.onEach { paging ->
                when {
                    // A null page is turned into an exception so it takes the same catch path as a
                    // request error: a toast, then a failure event.
                    paging == null -> throw Exception("没有数据")
                    isRefresh.not() -> {
                        _refreshEvent.emit(RefreshEvent.LoadMoreSucceed(page >= paging.lastPage))
                        _redeemRecord.value += paging.items
                    }

                    else -> {
                        _refreshEvent.emit(RefreshEvent.RefreshSucceed(page >= paging.lastPage))
                        _redeemRecord.value = paging.items
                    }
                }
            }.catch { e ->
                app.toast(e.message)
                if (isRefresh) {
                    _refreshEvent.emit(RefreshEvent.RefreshFailed)
                } else {
                    // Undoes the increment made at the start of loadData. For example, a failed
                    // load of page 3 sets page back to 2, so the next load-more retries page 3.
                    page--
                    _refreshEvent.emit(RefreshEvent.LoadMoreFailed)
                }
            }.launchIn(viewModelScope)
    }

}
