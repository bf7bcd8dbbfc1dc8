/*
 * Loads a paged list of orders filtered by the subclass's orderStatus and publishes it through
 * orders, reporting each outcome on the inherited refresh event stream. A refresh resets page to 1
 * and replaces the list, while a load-more advances page and appends to it. On failure a toast
 * shows the message and a failed event is emitted.
 */
package com.brilavio.carjiji.me.order.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.toast
import com.brilavio.carjiji.common.model.Order
import com.brilavio.carjiji.common.viewmodel.base.BaseRefreshViewModel
import com.brilavio.carjiji.common.viewmodel.base.RefreshEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class BaseOrderViewModel(app: Application) : BaseRefreshViewModel(app) {
    private val _orders = MutableStateFlow<List<Order>>(emptyList())
    val orders: StateFlow<List<Order>> = _orders.asStateFlow()

    fun loadData(isRefresh: Boolean) {
        if (isRefresh) page = 1 else page++
        repository.request {
            orders(orderStatus, page)
        }.onEach { p ->
            p ?: throw Exception("没有数据")
            if (!isRefresh) {
                // The flag turns true once page reaches lastPage; for example, page 3 with
                // lastPage 3 gives true.
                _refreshEvent.emit(RefreshEvent.LoadMoreSucceed(if (page < p.lastPage) false else true))
                _orders.value += p.items
            } else {
                _refreshEvent.emit(RefreshEvent.RefreshSucceed(if (page < p.lastPage) false else true))
                _orders.value = p.items
            }
        }.catch { e ->
            toast(app, e.message)
            if (isRefresh) {
                _refreshEvent.emit(RefreshEvent.RefreshFailed)
            } else {
                // Undoes the earlier increment so that the next load-more requests the same page
                // again.
                page--
                _refreshEvent.emit(RefreshEvent.LoadMoreFailed)
            }
        }.launchIn(viewModelScope)
    }

    abstract val orderStatus: Int?
}
