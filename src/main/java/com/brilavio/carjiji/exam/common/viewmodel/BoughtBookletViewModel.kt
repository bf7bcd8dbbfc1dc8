/*
 * Loads the user's bought booklets page by page for the selected license and exposes them as a
 * StateFlow. Each loadData call sets the page, requests it, and then emits a success or failure
 * refresh event. On success the items replace the list for a refresh or are appended for a
 * load-more.
 */
package com.brilavio.carjiji.exam.common.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.toast
import com.brilavio.carjiji.common.model.BoughtBooklet
import com.brilavio.carjiji.common.viewmodel.base.BaseRefreshViewModel
import com.brilavio.carjiji.common.viewmodel.base.RefreshEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BoughtBookletViewModel(app: Application) : BaseRefreshViewModel(app) {

    internal val _boughtBooklets = MutableStateFlow<List<BoughtBooklet>>(emptyList())
    val boughtBooklets: StateFlow<List<BoughtBooklet>> = _boughtBooklets.asStateFlow()

    /**
     * Pass true for pull-to-refresh, which restarts at page 1, and false for loading the next
     * page.
     */
    fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        } else {
            page++
        }

        // Unlike the record request, this one takes no product type, only the license and page.
        repository.request { userBoughtBooklets(sp.selectedLicenseId, page) }
            .onEach {
                it?.let {
                    if (!isRefresh) {
                        // Reports true when this page is the last one, e.g. page 4 with lastPage
                        // 4.
                        _refreshEvent.emit(RefreshEvent.LoadMoreSucceed(page >= it.lastPage))
                        _boughtBooklets.value = _boughtBooklets.value.plus(it.items)
                    } else {
                        _refreshEvent.emit(RefreshEvent.RefreshSucceed(page >= it.lastPage))
                        _boughtBooklets.value = it.items
                    }
                } ?: throw Exception("没有数据")
            }.catch {
                app.toast(it.message)
                if (isRefresh) _refreshEvent.emit(RefreshEvent.RefreshFailed)
                else {
                    // Rolls the page back after a failed load-more; after a failed refresh the
                    // page stays at 1.
                    page--
                    _refreshEvent.emit(RefreshEvent.LoadMoreFailed)
                }
            }.launchIn(viewModelScope)
    }
}
