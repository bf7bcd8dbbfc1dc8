/*
 * Loads a video's detail screen state and pages through recommended products for it, publishing
 * results through state flows and one-shot events. getVideoInfo resets paging and chains the
 * video, expiry and first recommendation requests. loadRecommendVideoMore appends further pages
 * using the lessonId and page that getVideoInfo stored, so it expects a load to have happened
 * first. saveLastPlayTime reports the mutable lastPlayTime back only when it differs from the
 * value last shown in uiState.
 */
package com.brilavio.carjiji.video.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.richTextToHtml
import com.dorritix.extensions.toast
import com.brilavio.carjiji.common.model.RecommendProduct
import com.brilavio.carjiji.common.util.isFree
import com.brilavio.carjiji.common.viewmodel.base.BaseRefreshViewModel
import com.brilavio.carjiji.common.viewmodel.base.RefreshEvent
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class VideoDetailViewModel(app: Application) : BaseRefreshViewModel(app) {

    var isPlay: Boolean = false
    var isPause: Boolean = false
    /**
     * Starts as the server value after each load; saveLastPlayTime compares it with
     * uiState.lastPlayTime to decide whether to upload.
     */
    var lastPlayTime = 0

    private val _uiState = MutableStateFlow(VideoDetailUiState())
    val uiState = _uiState.asStateFlow()

    private val _contentExpand = MutableStateFlow(false)
    val contentExpand = _contentExpand.asStateFlow()

    private val _lastScrollY = MutableStateFlow(0)
    val lastScrollY = _lastScrollY.asStateFlow()

    /**
     * Remembered from the last loaded video and reused by paging; it stays null until getVideoInfo
     * succeeds.
     */
    private var lessonId: Int? = null

    /**
     * Shared flow without replay, so the event reaches only collectors active when it is emitted.
     */
    private val _notPurchasedEvent = MutableSharedFlow<Unit>()
    val notPurchasedEvent = _notPurchasedEvent.asSharedFlow()

    fun getVideoInfo(videoId: Int) {

        // Reloading always restarts recommendations at the first page, discarding any paging
        // position.
        page = 1

        repository.requests {

            val video = http { video(videoId) } ?: throw Exception("获取商品信息失败")

            lessonId = video.lessonId

            // A null isBought is treated as accessible; only an explicit 0 stops the load.
            video.isBought?.let { isBought ->
                if (isBought == 0) {
                    throw NotPurchasedException
                }
            }

            // Free videos skip the renewal request entirely, leaving the expiry null.
            val expireDate = if (isFree(video.price)) {
                null
            } else {
                // Takes the first renewal's endAt in "yyyy-MM-dd HH:mm:ss" form and keeps only its
                // date part; a missing list or endAt yields null.
                http { userRenewals(null, null, 2, videoId) }?.firstOrNull()?.endAt?.let {
                    val time = LocalDateTime.parse(
                        it,
                        DateTimeFormatter.ofPattern(
                            "yyyy-MM-dd HH:mm:ss",
                            Locale.getDefault()
                        )
                    )
                    DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault()).format(time)
                }
            }

            val res = http {
                recommendVideos(
                    licenseId = sp.selectedLicenseId,
                    lessonId = lessonId,
                    page = page
                )
            }

            Triple(video, expireDate, res)

        }.onEach {

            val (video, expire, res) = it

            val items = res?.items?.map { recommend ->
                RecommendProduct(
                    recommend.prType,
                    recommend.id,
                    recommend.name,
                    recommend.description,
                    recommend.fullThumb?.let { thumb -> listOf(thumb) },
                    recommend.price,
                    recommend.isBought
                )
            } ?: throw Exception("没有数据")

            // The flag is true once the current page reaches lastPage, e.g. page 1 with lastPage
            // 1.
            _refreshEvent.emit(RefreshEvent.RefreshSucceed(page >= res.lastPage))

            // An empty or null description falls back to the video name.
            _uiState.value = VideoDetailUiState(
                video.name,
                if (video.description.isNullOrEmpty()) video.name else video.description,
                expire,
                video.content?.richTextToHtml() ?: "",
                video.fullThumb,
                video.fullUrl,
                video.lastPlayTime,
                items
            )

            lastPlayTime = video.lastPlayTime

        }.catch {

            // A missing purchase still ends the refresh as successful with no more pages, then
            // signals the screen instead of showing a toast.
            if (it is NotPurchasedException) {

                _refreshEvent.emit(RefreshEvent.RefreshSucceed(true))

                _notPurchasedEvent.emit(Unit)

            } else {

                app.toast(it.message)

                _refreshEvent.emit(RefreshEvent.RefreshFailed)

            }

        }.launchIn(viewModelScope)
    }

    fun loadRecommendVideoMore() {

        // Incremented before the request so the call uses the next page; the catch block rolls it
        // back.
        page += 1

        repository.request {
            recommendVideos(
                licenseId = sp.selectedLicenseId,
                lessonId = lessonId,
                page = page
            )
        }.onEach {

            val res = it ?: throw Exception("没有数据")

            _refreshEvent.emit(RefreshEvent.LoadMoreSucceed(page >= res.lastPage))

            val recommendVideos = res.items.map { item ->
                RecommendProduct(
                    item.prType,
                    item.id,
                    item.name,
                    item.description,
                    item.fullThumb?.let {
                        listOf(it)
                    },
                    item.price,
                    item.isBought
                )
            }

            // Appends to the current list rather than replacing it.
            _uiState.update { uiState ->
                uiState.copy(recommendProducts = uiState.recommendProducts + recommendVideos)
            }

        }.catch {

            app.toast(it.message)

            // Restores the page so a retry requests the same page again.
            page -= 1

            _refreshEvent.emit(RefreshEvent.LoadMoreFailed)

        }.launchIn(viewModelScope)
    }

    fun saveLastPlayTime(videoId: Int) {

        // Skips the upload when the position has not changed since the last shown value.
        if (lastPlayTime != uiState.value.lastPlayTime) {
            repository.request {
                addVideoHistory(videoId, lastPlayTime)
            }.onEach {

            }.catch {

            }.onCompletion {

                // Runs on success and on failure, because the empty catch swallows errors, so
                // uiState records the new position either way.
                _uiState.update { uiState ->
                    uiState.copy(lastPlayTime = lastPlayTime)
                }

            }.launchIn(app.lifecycleScope)
        }
    }

    fun toggleExpandContent() {
        // Flips the flag on each call.
        _contentExpand.value = !_contentExpand.value
    }

    fun setLastScrollY(scrollY: Int) {
        _lastScrollY.value = scrollY
    }

}
