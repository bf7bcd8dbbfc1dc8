/*
 * Loads paged Problem lists for a refreshable screen, exposes them as a StateFlow, and reports
 * each refresh or load-more outcome through the inherited refresh event stream. loadData changes
 * the shared page counter first, then the request flow either replaces or appends items.
 */
package com.brilavio.carjiji.me.help.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.toast
import com.brilavio.carjiji.common.model.Problem
import com.brilavio.carjiji.common.viewmodel.base.BaseRefreshViewModel
import com.brilavio.carjiji.common.viewmodel.base.RefreshEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ProblemViewModel(app: Application) : BaseRefreshViewModel(app) {

    private val _items = MutableStateFlow(emptyList<Problem>())
    val items = _items.asStateFlow()

    fun loadData(isRefresh: Boolean) {
        // The page moves before the request, so a failed load-more undoes it in catch; otherwise
        // the next attempt would skip a page.
        if (isRefresh) page = 1 else page++
        repository.request { problems(page, 20) }
            .onEach {
                // Throwing sends a null response down the same catch path as a network failure.
                if (it == null) throw Exception("没有数据")
                if (!isRefresh) {
                    // True once this page reaches lastPage, e.g. page 3 with lastPage 3.
                    _refreshEvent.emit(RefreshEvent.LoadMoreSucceed(page >= it.lastPage))
                    _items.value = _items.value + it.items
                } else {
                    _refreshEvent.emit(RefreshEvent.RefreshSucceed(page >= it.lastPage))
                    _items.value = it.items
                }
            }
            .catch {
                app.toast(it.message)
                if (isRefresh) {
                    _refreshEvent.emit(RefreshEvent.RefreshFailed)
                } else {
                    page--
                    _refreshEvent.emit(RefreshEvent.LoadMoreFailed)
                }
            }
            .launchIn(viewModelScope)
    }
}
