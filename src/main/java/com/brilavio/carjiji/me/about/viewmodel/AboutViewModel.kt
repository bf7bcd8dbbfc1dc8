/*
 * Asks the repository whether a newer version than the installed one exists, and publishes the
 * answer as a read-only StateFlow of AboutUiState.
 */
package com.brilavio.carjiji.me.about.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.toast
import com.brilavio.carjiji.common.util.AppUtils
import com.brilavio.carjiji.common.viewmodel.AppConfigViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AboutViewModel(app: Application) : AppConfigViewModel(app) {
    private val _uiState = MutableStateFlow(AboutUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Each call starts a new collection in viewModelScope, which ends with the ViewModel. A
     * non-null reply sets hasNewVersion to true, and a null reply sets it to false.
     */
    fun loadData() {
        repository.request {
            getVersionInfo(AppUtils.getAppVersionCode(app))
        }.onEach {
            _uiState.value = AboutUiState(hasNewVersion = it != null)
        }.catch {
            app.toast(it.message)
        }.launchIn(viewModelScope)
    }
}
