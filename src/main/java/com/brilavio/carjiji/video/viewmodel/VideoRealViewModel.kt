/*
 * Pages through real-type videos for the selected license, the current lesson and an optional
 * city, keeping them in a state flow. Results are reported through the base class's refresh
 * events. A refresh resets the page to 1 and replaces the list, and a load-more advances the page
 * and appends. A failed load-more steps the page back.
 */
package com.brilavio.carjiji.video.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.toast
import com.brilavio.carjiji.common.model.Video
import com.brilavio.carjiji.common.viewmodel.base.BaseRefreshViewModel
import com.brilavio.carjiji.common.viewmodel.base.RefreshEvent
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class VideoRealViewModel(app: Application) : BaseRefreshViewModel(app) {

    private val _videos = MutableStateFlow<List<Video>>(emptyList())
    val videos = _videos.asStateFlow()

    /**
     * Must be assigned before loadData runs, because reading an unset notNull delegate throws
     * IllegalStateException.
     */
    var currentLessonId by Delegates.notNull<Int>()
    // 0 表示不按城市筛选
    var currentCityId = 0

    fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        } else {
            page++
        }

        repository.request {
            videos(sp.selectedLicenseId, currentLessonId, if (currentCityId != 0) currentCityId else null, Video.TYPE_REAL, page = page)
        }
        .onEach {
            if (it == null) throw Exception("没有数据")

            if (!isRefresh) {
                // The flag means no more pages, so page 3 with lastPage 3 gives true.
                _refreshEvent.emit(RefreshEvent.LoadMoreSucceed(page >= it.lastPage))
                _videos.value = _videos.value + it.items
            } else {
                _refreshEvent.emit(RefreshEvent.RefreshSucceed(page >= it.lastPage))
                _videos.value = it.items
            }
        }
        .catch {
            app.toast(it.message)
            if (isRefresh) {
                _refreshEvent.emit(RefreshEvent.RefreshFailed)
            } else {
                // Undoes the increment, so a retry asks for the same page again, for example 2
                // going to 3, failing, and returning to 2.
                page--
                _refreshEvent.emit(RefreshEvent.LoadMoreFailed)
            }
        }
        .launchIn(viewModelScope)
    }
}
