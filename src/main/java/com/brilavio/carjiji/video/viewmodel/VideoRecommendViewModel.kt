/*
 * Loads recommended videos for the selected license one page at a time and exposes them as a
 * StateFlow. A refresh replaces the list and a load-more appends to it. Each loadData call moves
 * the inherited page counter, requests that page and reports the outcome through the inherited
 * refresh event stream. On failure it shows a toast.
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

class VideoRecommendViewModel(app: Application) : BaseRefreshViewModel(app) {

    private val _videos = MutableStateFlow<List<Video>>(listOf())
    val videos = _videos.asStateFlow()

    fun loadData(isRefresh: Boolean) {
        // Refresh restarts at page 1, while load-more advances the counter before the request, so
        // the catch block must undo that step if the request fails.
        page = if (isRefresh) 1 else page + 1
        repository.request { recommendVideos(sp.selectedLicenseId, page = page) }
            .onEach {
                if (it == null) {
                    throw Exception("没有数据")
                }

                if (!isRefresh) {
                    // The flag is true when no further page exists, for example page 3 with
                    // lastPage 3.
                    _refreshEvent.emit(RefreshEvent.LoadMoreSucceed(page >= it.lastPage))
                    _videos.value += it.items
                } else {
                    _refreshEvent.emit(RefreshEvent.RefreshSucceed(page >= it.lastPage))
                    _videos.value = it.items
                }
            }
            .catch {
                app.toast(it.message)
                if (isRefresh) _refreshEvent.emit(RefreshEvent.RefreshFailed) else {
                    page--
                    _refreshEvent.emit(RefreshEvent.LoadMoreFailed)
                }
            }
            .launchIn(viewModelScope)
    }

}
