/*
 * Pages through the videos of the selected license's type-2 lesson, exposing them as a StateFlow
 * and reporting each outcome through the inherited refresh events. On the first call loadData
 * looks up the lesson id, then fetches the requested page; a refresh replaces the list while a
 * load-more appends to it.
 */
package com.brilavio.carjiji.video.viewmodel

import android.app.Application
import com.dorritix.extensions.toast
import com.brilavio.carjiji.common.model.Video
import com.brilavio.carjiji.common.viewmodel.base.BaseRefreshViewModel
import com.brilavio.carjiji.common.viewmodel.base.RefreshEvent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class VideoLesson2ViewModel(app: Application) : BaseRefreshViewModel(app) {

    /**
     * Stays -1 until a lookup succeeds, so later pages skip the lessons request.
     */
    private var lessonId: Int = -1

    /**
     * Zero is sent as null, meaning no city filter.
     */
    var currentCityId = 0

    private val _videos = MutableStateFlow<List<Video>>(emptyList())
    val videos: StateFlow<List<Video>> = _videos.asStateFlow()

    private val currentLicenseId = sp.selectedLicenseId

    fun loadData(isRefresh: Boolean) {
        // The page advances before the request, so page 3 asks for page 4.
        page = if (isRefresh) 1 else page + 1
        repository.requests {
            // Resolve the type-2 lesson once before paging through its videos
            if (lessonId == -1) {
                val lessons = http { lessons(currentLicenseId, "2") } ?: emptyList()
                lessonId = lessons.firstOrNull { it.type == 2 }?.id ?: -1
                if (lessonId == -1) throw Exception("数据异常")
            }
            http { videos(currentLicenseId, lessonId, currentCityId.takeIf { it != 0 }, page = page) }
        }.onEach {
            if (it == null) throw Exception("没有数据")
            if (isRefresh) {
                // True once this page reaches lastPage, e.g. page 2 with lastPage 2.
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
                // Undoes the increment so a retry asks for the same page again.
                page--
                _refreshEvent.emit(RefreshEvent.LoadMoreFailed)
            }
        }.launchIn(viewModelScope)
    }
}
