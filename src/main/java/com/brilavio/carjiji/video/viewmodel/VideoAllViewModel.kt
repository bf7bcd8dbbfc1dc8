/*
 * Loads a video overview for the selected license: up to six videos each for stage-2 lessons,
 * stage-3 lessons and an unfiltered list, published together as one UI state. loadData resolves
 * the lesson ids when either is missing, then requests the three lists in order inside
 * repository.requests. On success it signals refreshSucceed true and then replaces uiState; on
 * failure it shows a toast and signals false, leaving the previous state in place.
 */
package com.brilavio.carjiji.video.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.toast
import com.brilavio.carjiji.common.viewmodel.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class VideoAllViewModel(app: Application) : BaseViewModel(app) {
    /**
     * 0 means no city filter: it is sent to videos as null.
     */
    var currentCityId: Int = 0

    internal var lesson2Id: Int? = null
    internal var lesson3Id: Int? = null

    private val _uiState = MutableStateFlow(VideoAllUiState())
    val uiState: StateFlow<VideoAllUiState> = _uiState.asStateFlow()

    /**
     * The one-slot buffer lets the non-suspending tryEmit in loadData succeed when a collector is
     * slow.
     */
    private val _refreshSucceed = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val refreshSucceed: SharedFlow<Boolean> = _refreshSucceed.asSharedFlow()

    /**
     * Read once, when the view model is created.
     */
    val currentLicenseId = sp.selectedLicenseId

    fun loadData() {
        // With license id -1, no request is made and collectors only see a failed refresh.
        if (currentLicenseId == -1) {
            _refreshSucceed.tryEmit(false)
            return
        }
        repository.requests {
            // Lesson ids of stage 2 and 3 are looked up once and then reused
            if (lesson2Id == null || lesson3Id == null) {
                http { lessons(currentLicenseId, "2,3") }
                    .orEmpty()
                    .also {
                        // If no lesson of a type exists, its id stays null, so the lookup runs
                        // again on the next loadData.
                        lesson2Id = it.firstOrNull { item -> item.type == 2 }?.id
                        lesson3Id = it.firstOrNull { item -> item.type == 3 }?.id
                    }
            }
            val stage2 = if (lesson2Id == null) emptyList() else http {
                videos(currentLicenseId, lesson2Id, currentCityId.takeIf { it != 0 }, page = 1, size = 6)
            }?.items.orEmpty()
            val stage3 = if (lesson3Id == null) emptyList() else http {
                videos(currentLicenseId, lesson3Id, currentCityId.takeIf { it != 0 }, page = 1, size = 6)
            }?.items.orEmpty()
            val all = http {
                // Lesson id 0 asks for videos without a stage filter.
                videos(currentLicenseId, 0, currentCityId.takeIf { it != 0 }, page = 1, size = 6)
            }?.items.orEmpty()
            VideoAllUiState(all, stage2, stage3)
        }
            .onEach {
                _refreshSucceed.emit(true)
                _uiState.value = it
            }
            .catch {
                toast(app, it.message)
                _refreshSucceed.emit(false)
            }
            .launchIn(viewModelScope)
    }

}
