/*
 * Gives every screen model an API repository, the application cast to MyApp, and a loading event
 * stream driven by showLoading and dismissLoading.
 */
package com.brilavio.carjiji.common.viewmodel.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.brilavio.carjiji.common.api.ApiRepository
import com.brilavio.carjiji.common.app.MyApp
import com.brilavio.carjiji.common.app.Sp
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

abstract class BaseViewModel(app: Application) : AndroidViewModel(app) {

    protected val repository = ApiRepository()
    val app: MyApp get() = getApplication()
    val sp = Sp

    /**
     * No replay and one buffer slot, so tryEmit never suspends; an event emitted while nothing
     * collects is lost.
     */
    private val _loadingEvent = MutableSharedFlow<LoadingEvent>(0, 1)
    val loadingEvent = _loadingEvent.asSharedFlow()

    fun showLoading(message: Int? = null) {
        _loadingEvent.tryEmit(LoadingEvent.Show(message))
    }

    fun dismissLoading() {
        _loadingEvent.tryEmit(LoadingEvent.Dismiss)
    }
}
