/*
 * Runs a paged coach search by keyword and publishes the accumulated results as a replaying flow.
 * searchFirst resets to page 1 and replaces the list. searchMoreData fetches the next page with
 * the stored keywords and appends to the list, so it relies on an earlier searchFirst. Each
 * outcome is also reported through the inherited refresh event stream.
 */
package com.brilavio.carjiji.me.coach.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.toast
import com.brilavio.carjiji.common.model.Coach
import com.brilavio.carjiji.common.viewmodel.base.BaseRefreshViewModel
import com.brilavio.carjiji.common.viewmodel.base.RefreshEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class CoachSearchViewModel(app: Application) : BaseRefreshViewModel(app) {

    /**
     * A replay of one with DROP_OLDEST lets tryEmit always succeed, and a collector that
     * subscribes late still gets the latest list; the seed gives it an empty list at first.
     */
    private val _searchResults = MutableSharedFlow<List<Coach>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    ).apply { tryEmit(emptyList()) }
    val searchResults: SharedFlow<List<Coach>> = _searchResults.asSharedFlow()

    private var resultList: List<Coach> = emptyList()
    private var keywords = ""

    fun searchFirst(keywords: String) {
        this.keywords = keywords
        page = 1
        repository.request { searchCoach(keywords, 0, page) }.onStart {
            showLoading()
        }.onEach { data ->
            data ?: throw Exception("没有数据")
            // The flag is true once the last page is reached; for example, page 1 with lastPage 3
            // gives false.
            _refreshEvent.emit(RefreshEvent.RefreshSucceed(page >= data.lastPage))
            resultList = data.items
            _searchResults.emit(resultList)
        }.catch {
            toast(app, it.message)
            _refreshEvent.emit(RefreshEvent.RefreshFailed)
        }.onCompletion {
            dismissLoading()
        }.launchIn(viewModelScope)
    }

    fun searchMoreData() {
        page++
        repository.request { searchCoach(keywords, 0, page) }.onEach { data ->
            data ?: throw Exception("没有数据")
            _refreshEvent.emit(RefreshEvent.LoadMoreSucceed(page >= data.lastPage))
            resultList = resultList.plus(data.items)
            _searchResults.emit(resultList)
        }.catch {
            // Rolls back the increment so that a retry asks for the same page again.
            page--
            toast(app, it.message)
            _refreshEvent.emit(RefreshEvent.LoadMoreFailed)
        }.launchIn(viewModelScope)
    }

    fun clearData() {
        resultList = emptyList()
        _searchResults.tryEmit(resultList)
    }

}
