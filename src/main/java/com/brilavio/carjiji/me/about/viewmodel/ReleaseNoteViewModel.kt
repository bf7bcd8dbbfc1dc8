/*
 * Loads release notes in pages of 20 into a StateFlow list and reports each refresh or load-more
 * result through the inherited refresh events. The inherited page counter changes before each
 * request and steps back when a load-more fails, so overlapping calls share one counter.
 */
package com.brilavio.carjiji.me.about.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.toast
import com.brilavio.carjiji.common.model.ReleaseNote
import com.brilavio.carjiji.common.viewmodel.base.BaseRefreshViewModel
import com.brilavio.carjiji.common.viewmodel.base.RefreshEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ReleaseNoteViewModel(app: Application) : BaseRefreshViewModel(app) {
    private val _items = MutableStateFlow<List<ReleaseNote>>(emptyList())
    val items = _items.asStateFlow()

    /**
     * A refresh resets page to 1 and replaces the list. A load-more advances page first, for
     * example from 2 to 3, and then requests page 3.
     */
    fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        } else {
            page++
        }
        repository.request {
            releaseNotes(page, 20)
        }.onEach {
            // Throwing here sends an empty reply to the catch block below, the same path a failed
            // request takes.
            if (it == null) throw Exception("没有数据")
            else {
                if (isRefresh) {
                    // The flag is page >= lastPage. On page 3 of 3 it is true, so the list stops
                    // offering more.
                    _refreshEvent.emit(
                        RefreshEvent.RefreshSucceed(
                            page >= it.lastPage
                        )
                    )
                    _items.value = it.items
                } else {
                    _refreshEvent.emit(
                        RefreshEvent.LoadMoreSucceed(
                            page >= it.lastPage
                        )
                    )
                    // Appending builds a new list and assigns it, so the StateFlow emits the
                    // combined items.
                    _items.value += it.items
                }
            }
        }.catch {
            app.toast(it.message)
            if (isRefresh) {
                _refreshEvent.emit(RefreshEvent.RefreshFailed)
            } else {
                // Undoing the increment makes the next load-more retry the same page. A refresh
                // needs no rollback because it always resets page.
                page--
                _refreshEvent.emit(RefreshEvent.LoadMoreFailed)
            }
        }.launchIn(viewModelScope)
    }
}
