/*
 * Loads paged learning videos for the selected license and the current lesson into a state flow,
 * and emits refresh events for success and failure. Callers set currentLessonId, then call
 * loadData with true for the first page or false for the next. Each call starts a new collection
 * in viewModelScope.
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

class VideoLearnViewModel(app: Application) : BaseRefreshViewModel(app) {
    private val _videos = MutableStateFlow<List<Video>>(emptyList())
    val videos = _videos.asStateFlow()

    /**
     * Has no initial value, so reading it in loadData before it is assigned throws
     * IllegalStateException.
     */
    var currentLessonId by Delegates.notNull<Int>()

    fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        } else {
            page += 1
        }
        repository.request {
            videos(
                licenseId = sp.selectedLicenseId,
                lessonId = currentLessonId,
                type = Video.TYPE_LEARN,
                page = page
            )
        }.onEach {
            // A null page is turned into an exception, so the catch block shows a toast and emits
            // the failure event as for any request error.
            if (it == null) {
                throw Exception("没有数据")
            }
            if (!isRefresh) {
                _refreshEvent.emit(RefreshEvent.LoadMoreSucceed(page >= it.lastPage))
                // Appending builds a new list, so collectors of videos receive a fresh value
                // rather than a mutated one.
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
                // Roll back the page advanced at the start, so a retry requests the failed page
                // and not the one after it.
                page -= 1
                _refreshEvent.emit(RefreshEvent.LoadMoreFailed)
            }
        }.launchIn(viewModelScope)
    }

}
