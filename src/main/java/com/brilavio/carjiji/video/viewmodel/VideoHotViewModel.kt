/*
 * Loads paged hot videos for the selected license into a state flow and reports each refresh or
 * load-more outcome as a refresh event. loadData moves the inherited page counter, requests that
 * page, then either replaces or appends the items. A null result or any thrown error shows a toast
 * with the message and emits the matching failure event.
 */
package com.brilavio.carjiji.video.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.toast
import com.brilavio.carjiji.common.model.Video
import com.brilavio.carjiji.common.viewmodel.base.BaseRefreshViewModel
import com.brilavio.carjiji.common.viewmodel.base.RefreshEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class VideoHotViewModel(app: Application) : BaseRefreshViewModel(app) {

    private val _videos = MutableStateFlow<List<Video>>(emptyList())
    val videos = _videos.asStateFlow()

    /**
     * Refresh restarts at page 1, while load-more advances first, so after page 2 has loaded the
     * next load-more requests page 3.
     */
    fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        } else {
            page += 1
        }
        repository.request {
            hotVideos(
                licenseId = sp.selectedLicenseId,
                page = page
            )
        }.onEach {
            if (it == null) {
                throw Exception("没有数据")
            }
            if (!isRefresh) {
                // The flag tells whether the last page is reached: page 3 with lastPage 3 gives
                // true. The event is emitted before the list changes.
                _refreshEvent.emit(RefreshEvent.LoadMoreSucceed(page >= it.lastPage))
                _videos.value += it.items
            } else {
                _refreshEvent.emit(RefreshEvent.RefreshSucceed(page >= it.lastPage))
                _videos.value = it.items
            }
        }.catch {
            app.toast(it.message)
            if (isRefresh) {
                _refreshEvent.emit(RefreshEvent.RefreshFailed)
            } else {
                // Undo the advance so the next load-more asks for the same page again.
                page -= 1
                _refreshEvent.emit(RefreshEvent.LoadMoreFailed)
            }
        }.launchIn(viewModelScope)
    }

}
