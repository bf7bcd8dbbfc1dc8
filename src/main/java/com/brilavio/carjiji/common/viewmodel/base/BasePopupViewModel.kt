/*
 * Queues popup items for a screen without paging and publishes the current one through
 * pendingPopupItem. Every LoadActivityPopupEvent requests the popups for popupSymbol and appends
 * the first group's items in reverse, so a later load sits above items left from an earlier one.
 * removeLastPopup drops the shown item and publishes the next.
 */
package com.brilavio.carjiji.common.viewmodel.base

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.FlowBus
import com.brilavio.carjiji.common.event.LoadActivityPopupEvent
import com.brilavio.carjiji.common.model.PopupItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class BasePopupViewModel(
    app: Application
) : BaseViewModel(app) {

    protected abstract val popupSymbol: String

    private val _pendingPopupItem = MutableStateFlow<PopupItem?>(null)
    val pendingPopupItem: StateFlow<PopupItem?> = _pendingPopupItem.asStateFlow()

    private val pendingPopupItems: MutableList<PopupItem> = mutableListOf()

    init {
        FlowBus.observeSticky(viewModelScope, LoadActivityPopupEvent::class.java) {
            loadActivityPopup()
        }
    }

    /**
     * Errors from the request are caught and ignored, so a failed load leaves the queue and the
     * shown item unchanged.
     */
    private fun loadActivityPopup() {
        repository
            .request { popups(popupSymbol) }
            .onEach { popups ->
                popups?.firstOrNull()?.items.orEmpty()
                    .also { pendingPopupItems.addAll(it.asReversed()) }
                showLastPopup()
            }
            .catch { }
            .launchIn(viewModelScope)
    }

    /**
     * Publishes the last list element, or null for an empty list, and returns that same value.
     */
    private fun showLastPopup(): PopupItem? =
        pendingPopupItems.lastOrNull()
            .also {
                _pendingPopupItem.value = it
            }

    fun removeLastPopup(): PopupItem? =
        pendingPopupItems.removeLastOrNull()
            .also {
                showLastPopup()
            }
}
