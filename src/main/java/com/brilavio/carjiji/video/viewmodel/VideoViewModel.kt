/*
 * Holds the video home screen's data for the selected license: the carousel items, six recommended
 * videos and six hot videos, each exposed as a read-only StateFlow. Data loads once at
 * construction and again whenever a license switch, hot-sell update or login event arrives on the
 * FlowBus. Each load fetches all three lists in one request block, then reports success or failure
 * through the inherited refresh event.
 */
package com.brilavio.carjiji.video.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.FlowBus
import com.dorritix.extensions.toast
import com.brilavio.carjiji.common.event.LoginEvent
import com.brilavio.carjiji.common.event.SwitchLicenseEvent
import com.brilavio.carjiji.common.event.UpdateHotSellVideoEvent
import com.brilavio.carjiji.common.model.CarouselItem
import com.brilavio.carjiji.common.model.Video
import com.brilavio.carjiji.common.viewmodel.base.BasePopupRefreshViewModel
import com.brilavio.carjiji.common.viewmodel.base.RefreshEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class VideoViewModel(app: Application) : BasePopupRefreshViewModel(app) {
    /**
     * 弹窗内容查询关键字
     */
    override val popupSymbol: String
        get() = "video"
    private val _carouselItems = MutableStateFlow<List<CarouselItem>>(emptyList())
    val carouselItems: StateFlow<List<CarouselItem>> = _carouselItems.asStateFlow()
    private val _recommendVideos = MutableStateFlow<List<Video>>(emptyList())
    val recommendVideos: StateFlow<List<Video>> = _recommendVideos.asStateFlow()
    private val _hotVideos = MutableStateFlow<List<Video>>(emptyList())
    val hotVideos: StateFlow<List<Video>> = _hotVideos.asStateFlow()
    /**
     * -1 means no license is chosen yet; loadData reads the saved selection only while this is
     * still -1.
     */
    var currentLicenseId = -1

    init {
        //切换牌照，重新加载数据
        FlowBus.observe<SwitchLicenseEvent>(viewModelScope) {
            // Set before loadData so that the reload queries the new license and does not fall
            // back to the saved one.
            currentLicenseId = it.newLicenseId
            loadData()
        }
        //热销视频更新，重新加载数据
        FlowBus.observe<UpdateHotSellVideoEvent>(viewModelScope) {
            loadData()
        }
        //登录成功，重新加载数据
        FlowBus.observe<LoginEvent>(viewModelScope) {
            loadData()
        }
        loadData()
    }

    /**
     * 加载首页数据
     */
    fun loadData() {
        //如果当前牌照ID为-1，则尝试从SharedPreferences中获取，如果还是-1，说明没有选择牌照
        if (currentLicenseId == -1) {
            currentLicenseId = sp.selectedLicenseId
            if (currentLicenseId == -1) {
                // With no license, the load is reported as failed and no request is made, so the
                // three lists keep their previous values.
                _refreshEvent.tryEmit(RefreshEvent.RefreshFailed)
                return
            }
        }
        repository.requests {
            val carousels = http { carousels("video-index") }
            // Only the first carousel's images with status 1 are kept; a null response gives an
            // empty list.
            val carouselItems =
                carousels?.firstOrNull()?.images?.filter { it.status == 1 }
                    ?: emptyList()
            val recommendVideos =
                http { recommendVideos(currentLicenseId, page = 1, size = 6) }?.items
                    ?: emptyList()
            val hotVideos = http { hotVideos(currentLicenseId, page = 1, size = 6) }?.items
                ?: emptyList()
            VideoUiState(carouselItems, recommendVideos, hotVideos)
        }.onEach {
            _refreshEvent.emit(RefreshEvent.RefreshSucceed())
            _carouselItems.value = it.carouselItems
            _recommendVideos.value = it.recommendVideos
            _hotVideos.value = it.hotVideos
        }.catch {
            // Any error from the request block shows its message and reports failure, leaving the
            // lists unchanged.
            toast(app, it.message)
            _refreshEvent.emit(RefreshEvent.RefreshFailed)
        }.launchIn(viewModelScope)
    }
}
