/*
 * Loads pages of videos for the lesson of type 3 under the selected license and exposes them as a
 * state flow, reporting each outcome through the inherited refresh event flow. loadData moves the
 * page counter, looks up and caches the lesson id on first use, requests that page, then replaces
 * or appends the list. A failure shows a toast and emits a failed refresh or load-more event.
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

class VideoLesson3ViewModel(app: Application) : BaseRefreshViewModel(app) {

    /**
     * Zero means no city filter, since it is sent to the video request as null.
     */
    var currentCityId: Int = 0
    private val _videos = MutableStateFlow<List<Video>>(emptyList())
    val videos: StateFlow<List<Video>> = _videos.asStateFlow()

    private val currentLicenseId = sp.selectedLicenseId
    /**
     * -1 marks the lesson id as not yet looked up.
     */
    private var lessonId = -1

    fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            page=1
        }else{
            // Load-more advances first, and the catch block steps back on failure, so 2 becomes 3
            // and then 2 again.
            page++
        }

        repository.requests {
            // Resolve the lesson of type 3 once and reuse its id afterwards
            if (lessonId == -1) {
                val lesson =
                    http { lessons(currentLicenseId, "3") }
                        ?.firstOrNull { it.type == 3 }
                lessonId = lesson?.id ?: -1
                // With no matching lesson the id stays -1, so the next call repeats the lookup.
                if (lessonId == -1) {
                    throw Exception("数据异常")
                }
            }
            http {
                videos(currentLicenseId, lessonId, currentCityId.takeIf { it != 0 }, page = page)
            }
        }.onEach {
            if (it == null) {
                throw Exception("没有数据")
            }

            if (isRefresh) {
                // The flag marks the last page, so page 3 with lastPage 3 gives true.
                _refreshEvent.emit(RefreshEvent.RefreshSucceed(page >= it.lastPage))
                _videos.value = it.items
            } else {
                _refreshEvent.emit(RefreshEvent.LoadMoreSucceed(page >= it.lastPage))
                _videos.value = _videos.value + it.items
            }
        }.catch {
            app.toast(it.message)
            if (isRefresh) {
                _refreshEvent.emit(RefreshEvent.RefreshFailed)
            } else {
                page--
                _refreshEvent.emit(RefreshEvent.LoadMoreFailed)
            }
        }.launchIn(viewModelScope)
    }
}
