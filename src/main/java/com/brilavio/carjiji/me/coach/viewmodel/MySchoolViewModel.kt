/*
 * Loads the schools returned by mySchools() and publishes them as a state flow of SchoolWrap
 * items. It reports each outcome through the inherited refresh event stream. A null response is
 * thrown as an exception so it reaches catch, which toasts the message and emits RefreshFailed.
 */
package com.brilavio.carjiji.me.coach.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.toast
import com.brilavio.carjiji.common.model.SchoolWrap
import com.brilavio.carjiji.common.viewmodel.base.BaseRefreshViewModel
import com.brilavio.carjiji.common.viewmodel.base.RefreshEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MySchoolViewModel(app: Application) : BaseRefreshViewModel(app) {

    private val _schools = MutableStateFlow<List<SchoolWrap>>(listOf())
    val schools = _schools.asStateFlow()

    fun loadData() {
        repository.request {
            mySchools()
        }.onEach {
            if (it != null) {
                // RefreshSucceed is emitted before the list is replaced. Each school is wrapped
                // with its id, the school itself and null.
                _refreshEvent.emit(RefreshEvent.RefreshSucceed())
                _schools.value = it.map {
                    SchoolWrap(it.id, it, null)
                }
            } else {
                throw Exception("没有数据")
            }
        }.catch {
            app.toast(it.message)
            _refreshEvent.emit(RefreshEvent.RefreshFailed)
        }.launchIn(viewModelScope)
    }

}
