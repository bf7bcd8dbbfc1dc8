/*
 * Loads best-selling videos for the selected license page by page and exposes them as
 * SellWellVideo wrappers, using the same refresh and load-more paging as VideoRecommendViewModel.
 * Each fetched Video is wrapped with its id, a ranking and a random sales value. A refresh
 * replaces the list and a load-more appends to it. A failure shows a toast and emits the matching
 * failure event, and a failed load-more also rolls back the page counter.
 */
package com.brilavio.carjiji.video.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.toast
import com.brilavio.carjiji.common.model.SellWellVideo
import com.brilavio.carjiji.common.model.Video
import com.brilavio.carjiji.common.viewmodel.base.BaseRefreshViewModel
import com.brilavio.carjiji.common.viewmodel.base.RefreshEvent
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class VideoSellWellViewModel(app: Application) : BaseRefreshViewModel(app) {

    private val _videos = MutableStateFlow<List<SellWellVideo>>(listOf())
    val videos = _videos.asStateFlow()

    fun loadData(isRefresh: Boolean) {
        page = if (isRefresh) 1 else page + 1
        repository.request { sellWellVideos(sp.selectedLicenseId, page = page) }
            .onEach {
                // A null response is turned into an exception so the catch block below reports it
                // like any other request failure.
                if (it == null) {
                    throw Exception("没有数据")
                }

                if (!isRefresh) {
                    _refreshEvent.emit(RefreshEvent.LoadMoreSucceed(page >= it.lastPage))
                    // Appended items never get a ranking. Sales is 0, 1 or 2, because the upper
                    // bound of nextInt is exclusive.
                    _videos.value += it.items.map { video ->
                        SellWellVideo(
                            video.id,
                            video,
                            ranking = null,
                            sales = Random.nextInt(0, 3)
                        )
                    }
                } else {
                    _refreshEvent.emit(RefreshEvent.RefreshSucceed(page >= it.lastPage))
                    // Only the first ten items of a refreshed list get a ranking
                    _videos.value = it.items.mapIndexed { index, video ->
                        SellWellVideo(
                            video.id,
                            video,
                            ranking = if (index < 10) index + 1 else null,
                            sales = Random.nextInt(0, 3)
                        )
                    }
                }
            }
            .catch {
                app.toast(it.message)
                if (isRefresh) _refreshEvent.emit(RefreshEvent.RefreshFailed) else {
                    // Undo the increment so the next load-more asks for the same page again.
                    page--
                    _refreshEvent.emit(RefreshEvent.LoadMoreFailed)
                }
            }
            .launchIn(viewModelScope)
    }

}
