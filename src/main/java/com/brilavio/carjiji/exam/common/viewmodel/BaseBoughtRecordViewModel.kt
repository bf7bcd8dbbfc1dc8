/*
 * Pages through bought records for the selected license, filtered by the product type each
 * subclass supplies. It publishes the gathered list as a StateFlow and emits refresh or load-more
 * outcome events. Each loadData call first moves the page counter, then requests that one page,
 * then replaces or appends the items.
 */
package com.brilavio.carjiji.exam.common.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.toast
import com.brilavio.carjiji.common.model.BoughtRecord
import com.brilavio.carjiji.common.viewmodel.base.BaseRefreshViewModel
import com.brilavio.carjiji.common.viewmodel.base.RefreshEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class BaseBoughtRecordViewModel(app: Application) : BaseRefreshViewModel(app) {

    /**
     * Passed unchanged as the type argument of the boughtRecords request; null is allowed.
     */
    abstract val productType: Int?

    internal val _boughtRecords = MutableStateFlow<List<BoughtRecord>>(emptyList())
    val boughtRecords: StateFlow<List<BoughtRecord>> = _boughtRecords.asStateFlow()

    /**
     * A refresh resets to page 1 and replaces the list, while a load-more advances the page and
     * appends to the current list.
     */
    fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        } else {
            page++
        }
        repository.request { boughtRecords(sp.selectedLicenseId, productType, page) }
            .onEach {
                it?.let {
                    if (!isRefresh) {
                        // The flag is page >= lastPage: page 3 with lastPage 3 gives true, and
                        // page 2 gives false.
                        _refreshEvent.emit(RefreshEvent.LoadMoreSucceed(page >= it.lastPage))
                        _boughtRecords.value = _boughtRecords.value.plus(it.items)
                    } else {
                        _refreshEvent.emit(RefreshEvent.RefreshSucceed(page >= it.lastPage))
                        _boughtRecords.value = it.items
                    }
                } ?: throw Exception("没有数据")
            }.catch {
                app.toast(it.message)
                if (isRefresh) _refreshEvent.emit(RefreshEvent.RefreshFailed)
                else {
                    // Undoes the increment from the start of loadData so the next load-more asks
                    // for the same page again.
                    page--
                    _refreshEvent.emit(RefreshEvent.LoadMoreFailed)
                }
            }.launchIn(viewModelScope)
    }
}
