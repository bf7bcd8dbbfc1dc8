/*
 * Loads pages of videos for the selected license and an optional city. It keeps the combined list
 * in a state flow and reports each refresh or load-more outcome on the refresh event stream. Each
 * loadData call moves the page counter first, then collects the request in viewModelScope. On
 * success it replaces or appends items, and on failure it shows the error message as a toast.
 */
package com.brilavio.carjiji.video.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.toast
import com.brilavio.carjiji.common.model.Video
import com.brilavio.carjiji.common.viewmodel.base.BaseRefreshViewModel
import com.brilavio.carjiji.common.viewmodel.base.RefreshEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class VideoCommonViewModel(app: Application) : BaseRefreshViewModel(app) {

    private val _videos = MutableStateFlow<List<Video>>(emptyList())
    val videos = _videos.asStateFlow()

    private val currentLicenseId = sp.selectedLicenseId
    /**
     * This is read on every loadData call, so a change applies from the next request.
     */
    var currentCityId = 0

    fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        } else {
            // Load-more advances before requesting, and the catch block steps back on failure. For
            // example, if page 3 fails, page returns to 2 and the next call asks for 3 again.
            ++page
        }
        repository.request {
            videos(
                currentLicenseId,
                // 0 means no city filter
                cityId = if (currentCityId != 0) currentCityId else null,
                page = page
            )
        }
            .onEach { pagingVideo ->
                if (pagingVideo == null) throw Exception("没有数据")
                if (!isRefresh) {
                    // The flag marks the last page: with lastPage 4, page 4 or higher reports that
                    // nothing more can load.
                    _refreshEvent.emit(RefreshEvent.LoadMoreSucceed(page >= pagingVideo.lastPage))
                    _videos.value = (_videos.value + pagingVideo.items)
                } else {
                    _refreshEvent.emit(RefreshEvent.RefreshSucceed(page >= pagingVideo.lastPage))
                    _videos.value = pagingVideo.items
                }
            }.catch {
                app.toast(it.message)
                // A failed refresh keeps page at 1 and leaves the current list as it was.
                if (isRefresh) {
                    _refreshEvent.emit(RefreshEvent.RefreshFailed)
                } else {
                    --page
                    _refreshEvent.emit(RefreshEvent.LoadMoreFailed)
                }
            }.launchIn(viewModelScope)
    }
}
