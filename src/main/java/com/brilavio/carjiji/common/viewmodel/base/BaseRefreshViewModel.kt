/*
 * Adds a refresh event stream and a page counter to BaseViewModel; the counter starts at 1 and
 * only subclasses can set it.
 */
package com.brilavio.carjiji.common.viewmodel.base

import android.app.Application
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

abstract class BaseRefreshViewModel(
    app: Application
) : BaseViewModel(app) {

    val _refreshEvent = MutableSharedFlow<RefreshEvent>(extraBufferCapacity = 1)
    val refreshEvent = _refreshEvent.asSharedFlow()
    var page = 1
        protected set
}
