/*
 * Loads paged video history for the selected license, sorts each page's entries into today,
 * yesterday and earlier buckets by updatedAt, and publishes a flat list of header and item groups
 * through uiState. loadData drives the paging: a refresh restarts at page 1 and replaces the three
 * cached bucket lists, while a load-more appends to them, and each outcome also emits a refresh
 * event. clearVideoHistory asks the repository to wipe history, then empties both the UI state and
 * the cached buckets. Both methods share those bucket lists, so the screen is always rebuilt from
 * them.
 */
package com.brilavio.carjiji.video.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.toast
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.util.TimeUtils
import com.brilavio.carjiji.common.viewmodel.base.BaseRefreshViewModel
import com.brilavio.carjiji.common.viewmodel.base.RefreshEvent
import com.brilavio.carjiji.video.ui.adapter.VideoHistoryHeaderItem
import com.brilavio.carjiji.video.ui.adapter.VideoHistoryItem
import com.xwray.groupie.Group
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

class VideoHistoryViewModel(app: Application) : BaseRefreshViewModel(app) {

    private val _uiState = MutableStateFlow(VideoHistoryUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Read once when the view model is created, so every request made here uses that same id.
     */
    private val currentLicenseId = sp.selectedLicenseId
    /**
     * Buckets accumulate across pages, so entries from one day split over two pages still sit
     * under one header.
     */
    private var videoTodayHistories: List<VideoHistoryItem> = listOf()
    private var videoYesterdayHistories: List<VideoHistoryItem> = listOf()
    private var videoEarlierHistories: List<VideoHistoryItem> = listOf()

    fun loadData(isRefresh: Boolean) {
        // A failed load-more steps this back, so a retry asks for the same page again.
        page = if (isRefresh) 1 else page + 1

        repository.request { videoHistory(currentLicenseId, page) }
            .map {
                // A null response is turned into an exception so the catch branch shows a toast
                // and emits the failure event.
                if (it == null) {
                    // 没有数据
                    throw Exception("没有数据")
                }

                val groups =
                    it.items.groupBy {
                        // Keys are 1 for today, 2 for yesterday and 3 otherwise; for example,
                        // entries from today, three days ago and today give two items under key 1
                        // and one under key 3, in their original order.
                        when {
                            TimeUtils.isToday(it.updatedAt) -> {
                                1
                            }
                            TimeUtils.isYesterday(it.updatedAt) -> {
                                2
                            }
                            else -> {
                                3
                            }
                        }
                    }
                // A key with no entries is absent from the map, so it falls back to an empty list.
                val todayHistories = groups[1]?.map { VideoHistoryItem(it) } ?: listOf()
                val yesterdayHistories = groups[2]?.map { VideoHistoryItem(it) } ?: listOf()
                val earlierHistories = groups[3]?.map { VideoHistoryItem(it) } ?: listOf()

                if (isRefresh) {
                    videoTodayHistories = todayHistories
                    videoYesterdayHistories = yesterdayHistories
                    videoEarlierHistories = earlierHistories
                } else {
                    videoTodayHistories = videoTodayHistories + todayHistories
                    videoYesterdayHistories = videoYesterdayHistories + yesterdayHistories
                    videoEarlierHistories = videoEarlierHistories + earlierHistories
                }

                // The whole list is rebuilt from the accumulated buckets each time, and a header
                // is added only for a non-empty bucket.
                val dataList = mutableListOf<Group>()
                if (videoTodayHistories.isNotEmpty()) {
                    dataList.add(VideoHistoryHeaderItem(R.string.video_history_today))
                    dataList.addAll(videoTodayHistories)
                }
                if (videoYesterdayHistories.isNotEmpty()) {
                    dataList.add(VideoHistoryHeaderItem(R.string.video_history_yesterday))
                    dataList.addAll(videoYesterdayHistories)
                }
                if (videoEarlierHistories.isNotEmpty()) {
                    dataList.add(VideoHistoryHeaderItem(R.string.video_history_earlier))
                    dataList.addAll(videoEarlierHistories)
                }
                // The flag is true once the last page is reached; for example, page 3 with
                // lastPage 3 gives true.
                VideoHistoryUiState(dataList) to (page >= it.lastPage)
            }
            .flowOn(Dispatchers.Default)
            .onEach {
                if (!isRefresh) {
                    // The success event is emitted before the new state is set.
                    _refreshEvent.emit(RefreshEvent.LoadMoreSucceed(it.second))
                } else {
                    _refreshEvent.emit(RefreshEvent.RefreshSucceed(it.second))
                }
                _uiState.value = it.first
            }
            .catch {
                toast(app, it.message)
                if (isRefresh) {
                    _refreshEvent.emit(RefreshEvent.RefreshFailed)
                } else {
                    // A failed refresh leaves page at 1.
                    page--
                    _refreshEvent.emit(RefreshEvent.LoadMoreFailed)
                }
            }
            .launchIn(viewModelScope)
    }

    fun clearVideoHistory() {
        // Skips the network call when nothing is displayed.
        if (_uiState.value.groups.isEmpty()) {
            return
        }

        repository.request { clearVideoHistory() }
            .onStart { showLoading() }
            .onEach {
                _uiState.update {
                    // Replaces the state's first field with an empty list.
                    it.copy(emptyList())
                }
                // The buckets are cleared too; otherwise a later load-more would bring the old
                // entries back.
                videoTodayHistories = listOf()
                videoYesterdayHistories = listOf()
                videoEarlierHistories = listOf()
            }
            .catch { toast(app, it.message) }
            .onCompletion { dismissLoading() }
            .launchIn(viewModelScope)
    }
}
