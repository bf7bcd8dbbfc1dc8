/*
 * Loads three pieces of video data for the selected license and exposes them as UI state,
 * reporting each load's outcome through a one-shot event flow. loadData returns early with a false
 * event when the user is not logged in or no license is selected. Otherwise it collects the
 * repository request in viewModelScope. A successful load emits true and then replaces the state,
 * while any exception is shown as a toast and emits false.
 */
package com.brilavio.carjiji.video.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.toast
import com.brilavio.carjiji.common.viewmodel.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class VideoMyViewModel(app: Application) : BaseViewModel(app) {

    private val _uiState = MutableStateFlow(VideoMyUiState())
    val uiState = _uiState.asStateFlow()

    // 刷新成功
    private val _refreshSucceed = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    /**
     * The single-slot buffer lets the synchronous tryEmit calls in loadData succeed without
     * suspending; there is no replay, so an event is lost if nothing is collecting at that moment.
     */
    val refreshSucceed = _refreshSucceed.asSharedFlow()

    /**
     * Read once when the view model is created, so later changes to sp.selectedLicenseId do not
     * affect this instance.
     */
    private val currentLicenseId = sp.selectedLicenseId

    fun loadData() {
        if (!sp.isLogin) {
            _refreshSucceed.tryEmit(false)
            return
        }

        if (currentLicenseId == -1) {
            _refreshSucceed.tryEmit(false)
            return
        }

        repository.request {
            userVideos(currentLicenseId)
        }
        .onEach {
            // A null or short list (for example two items) is a failure, so catch toasts this
            // message and emits false.
            if (it == null || it.size < 3) throw Exception("没有数据")
            val firstData = it[0].data
            val secondData = it[1].data
            val thirdData = it[2].data

            _refreshSucceed.emit(true)
            _uiState.value = VideoMyUiState(firstData, secondData, thirdData)
        }
        .catch {
            app.toast(it.message)
            _refreshSucceed.emit(false)
        }
        .launchIn(viewModelScope)
    }
}
