/*
 * Fetches a lesson's paid booklet and hands it to observers as a one-off event. getPaidBooklet
 * runs the repository request in viewModelScope: loading shows first, each result goes into
 * paidBookletEvent, any error is toasted, and loading is dismissed last.
 */
package com.brilavio.carjiji.common.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.toast
import com.brilavio.carjiji.common.db.Booklet
import com.brilavio.carjiji.common.viewmodel.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * @description：收费考试
 */

open class PaidBookletViewModel(app: Application) : BaseViewModel(app) {

    /**
     * With no replay, a booklet emitted while nothing is collecting is dropped.
     */
    private val _paidBookletEvent = MutableSharedFlow<Booklet>()
    val paidBookletEvent: SharedFlow<Booklet> = _paidBookletEvent.asSharedFlow()

    fun getPaidBooklet(lessonId: Int) {
        repository
            .request { getPaidBooklet(lessonId) }
            .onStart { showLoading() }
            .onEach {
                _paidBookletEvent.emit(it)
            }
            .catch {
                app.toast(it.message)
            }
            .onCompletion {
                // This runs after catch, so loading ends on success, failure or cancellation.
                dismissLoading()
            }
            .launchIn(viewModelScope)
    }

}
