/*
 * Holds the data for one lesson's video screen. On creation, and again after each login or
 * license-switch event, it loads carousel images, articles and recommended videos for the current
 * license and lesson, then loads the video list for the selected tab. Each list is a private
 * MutableStateFlow exposed read-only. A license id of -1 means none is known, so both loaders
 * first fall back to the stored selection. Starting a load cancels the previous job of the same
 * kind, so an older response cannot overwrite newer lists.
 */
package com.brilavio.carjiji.exam.common.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.FlowBus
import com.dorritix.extensions.toast
import com.brilavio.carjiji.common.db.Article
import com.brilavio.carjiji.common.db.Carousel
import com.brilavio.carjiji.common.event.LoginEvent
import com.brilavio.carjiji.common.event.SwitchLicenseEvent
import com.brilavio.carjiji.common.model.CarouselItem
import com.brilavio.carjiji.common.model.Video
import com.brilavio.carjiji.common.viewmodel.base.BaseRefreshViewModel
import com.brilavio.carjiji.common.viewmodel.base.RefreshEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job

class LessonVideoViewModel constructor(val currentLessonId: Int, private val currentLessonType: Int, app: Application) : BaseRefreshViewModel(app) {
    /**
     * Keeps the running combined request so the next loadData call can cancel it before starting
     * another.
     */
    private var loadDataJob: Job? = null

    private val _uiState = MutableStateFlow(LessonVideoUiState())
    val uiState = _uiState.asStateFlow()

    private val _carouselItems = MutableStateFlow<List<CarouselItem>>(emptyList())
    val carouselItems = _carouselItems.asStateFlow()

    private val _articles = MutableStateFlow<List<Article>>(emptyList())
    val articles = _articles.asStateFlow()

    private val _recommendVideos = MutableStateFlow<List<Video>>(emptyList())
    val recommendVideos = _recommendVideos.asStateFlow()

    private val _learnVideos = MutableStateFlow<List<Video>>(emptyList())
    val learnVideos = _learnVideos.asStateFlow()

    /**
     * Keeps the running tab-video request so switching tabs quickly cancels the earlier one.
     */
    private var loadLearnVideoJob: Job? = null

    // -1 until a license is known; falls back to the stored selection
    var currentLicenseId = -1

    /**
     * The observers run in viewModelScope, so they stop when the view model is cleared; the final
     * loadData call fills the screen on creation.
     */
    init {
        println("testttt init currentLessonId:$currentLessonType currentLessonId:$currentLessonId")
        FlowBus.observe<LoginEvent>(viewModelScope) {
            println("testttt LoginEvent $currentLessonType")
            loadData()
        }
        FlowBus.observe<SwitchLicenseEvent>(viewModelScope) {
            println("testttt SwitchLicenseEvent $currentLessonType")
            // The new id must be stored before loadData, or the -1 check would keep the old
            // license.
            currentLicenseId = it.newLicenseId
            loadData()
        }

        loadData()
    }

    fun loadData() {
        // If no license is stored either, the refresh is reported as failed and no request is
        // sent.
        if (currentLicenseId == -1) {
            currentLicenseId = sp.selectedLicenseId
            if (currentLicenseId == -1) {
                _refreshEvent.tryEmit(RefreshEvent.RefreshFailed)
                return
            }
        }
        println("testtttt loadData loadData")
        loadDataJob?.cancel()
        // The three calls run in order inside one request block; a null response from any of them
        // becomes an empty list, so one empty section does not discard the other two.
        loadDataJob = repository.requests {
            val carouselItems = http {
                carousels(
                    Carousel.getExamSymbol(currentLicenseId, currentLessonId)
                )
            }?.firstOrNull()?.images ?: emptyList()
            val articles = http {
                articles(
                    licenseId = currentLicenseId,
                    lessonId = currentLessonId,
                    type = 1,
                    page = 1,
                    size = 100
                )
            }?.items ?: emptyList()
            val videos = http {
                recommendVideos(
                    licenseId = currentLicenseId,
                    lessonId = currentLessonId,
                    page = 1,
                    size = 100
                )
            }?.items ?: emptyList()
            Triple(carouselItems, articles, videos)
        }.onEach {
            _refreshEvent.emit(RefreshEvent.RefreshSucceed())
            _carouselItems.value = it.first
            _articles.value = it.second
            _recommendVideos.value = it.third
            loadLearnVideos(_uiState.value.selectedTabPosition)
        }.catch {
            app.toast(it.message)
            _refreshEvent.emit(RefreshEvent.RefreshFailed)
        }.launchIn(viewModelScope)
    }

    fun selectTab(position: Int) {
        // Tapping the already selected tab does nothing, which avoids a repeated request.
        if (position == _uiState.value.selectedTabPosition) return
        _uiState.update { it.copy(selectedTabPosition = position) }
        loadLearnVideos(position)
    }

    private fun loadLearnVideos(position: Int) {
        // Unlike loadData, a missing license ends this silently without emitting a refresh event.
        if (currentLicenseId == -1) {
            currentLicenseId = sp.selectedLicenseId
            if (currentLicenseId == -1) return
        }
        loadLearnVideoJob?.cancel()
        loadLearnVideoJob = repository.request {
            videos(
                licenseId = currentLicenseId,
                lessonId = currentLessonId,
                type = if (position == 0) Video.TYPE_LEARN else Video.TYPE_REAL,
                page = 1,
                size = 6
            )
        }.onEach {
            // A null response clears the list rather than leaving the previous tab's videos.
            _learnVideos.value = it?.items ?: emptyList()
        }.catch {
            app.toast(it.message)
        }.launchIn(viewModelScope)
    }

    class ViewModelFactory(
        private val currentLessonId: Int,
        private val currentLessonType: Int,
        private val app: Application
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The modelClass argument is ignored, so this factory only works when a
            // LessonVideoViewModel is requested.
            return LessonVideoViewModel(currentLessonId, currentLessonType, app) as T
        }
    }
}
