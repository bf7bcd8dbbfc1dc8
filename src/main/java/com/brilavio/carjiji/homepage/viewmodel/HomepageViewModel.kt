/*
 * Loads the homepage VIP offer and exposes it as StateFlows. getVipInfo runs at creation and on
 * each LoginEvent or VipBuySucceedEvent from FlowBus, replacing the package list, resetting
 * selection to the first package and recomputing the bottom bar flags. selectIndex, isBought and
 * selectedVipId index vipPackages by currentIndex, so they need a loaded, non-empty list. Load
 * failures only show a toast.
 */
package com.brilavio.carjiji.homepage.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.FlowBus
import com.dorritix.extensions.toast
import com.brilavio.carjiji.common.event.LoginEvent
import com.brilavio.carjiji.common.event.VipBuySucceedEvent
import com.brilavio.carjiji.common.model.VipPackage
import com.brilavio.carjiji.common.viewmodel.base.BasePopupViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class HomepageViewModel(app: Application) : BasePopupViewModel(app) {
    override val popupSymbol: String
        get() = "index"

    private val _uiState = MutableStateFlow(HomepageUiState())
    val uiState = _uiState.asStateFlow()

    private val _currentVip = MutableStateFlow<VipPackage?>(null)
    val currentVip = _currentVip.asStateFlow()

    private val _lastScrollY = MutableStateFlow(0)
    val lastScrollY = _lastScrollY.asStateFlow()

    fun setLastScrollY(scrollY: Int) {
        _lastScrollY.value = scrollY
    }

    private val _isBottomVisible = MutableStateFlow(false) // 初始为false
    val isBottomVisible = _isBottomVisible.asStateFlow()

    fun updateBottomVisible(isBottomVisible: Boolean) {
        _isBottomVisible.value = isBottomVisible
    }

    /**
     * Stays -1 until a load succeeds, then holds the first VIP's id.
     */
    var currentVipId = -1 // 当前会员id
        private set

    /**
     * Set on every load; true only when there are three or more packages.
     */
    var bottomCanScroll: Boolean = false

    init {
        // 监听登录成功事件
        FlowBus.observe(viewModelScope, LoginEvent::class.java) { getVipInfo() }
        // 监听购买成功事件
        FlowBus.observe(viewModelScope, VipBuySucceedEvent::class.java) { getVipInfo() }
        getVipInfo()
    }

    // 获取vip信息
    private fun getVipInfo() {
        repository.requests {
            // Only the first VIP of the response is used; an empty or null response yields null.
            http { getVipPackages() }?.firstOrNull()
        }.onEach { vip ->
            if (vip == null) {
                // Throwing sends a missing VIP to the catch below, so no state is changed.
                throw Exception("获取VIP信息失败")
            }
            currentVipId = vip.id
            // A null package list counts as empty and falls into the 0 branch.
            val packages = vip.packages ?: emptyList()
            // One or two packages show the bottom bar fixed, three or more make it scrollable and
            // start it hidden, and none hides it.
            when (packages.size) {
                0 -> {
                    bottomCanScroll = false
                    _isBottomVisible.value = false
                }

                1, 2 -> {
                    bottomCanScroll = false
                    _isBottomVisible.value = true
                }

                else -> {
                    bottomCanScroll = true
                    _isBottomVisible.value = false
                }
            }
            // Selection resets to 0 on each reload so the index fits the new list.
            _uiState.update {
                it.copy(vipPackages = packages, currentIndex = 0)
            }
            _currentVip.value = packages.firstOrNull()
        }.catch {
            toast(app, it.message)
        }.launchIn(viewModelScope)
    }

    // 选择vip
    fun selectIndex(index: Int) {
        // index must lie within vipPackages; it is stored first, then the package at it is read
        // from the updated state.
        _uiState.update {
            it.copy(currentIndex = index)
        }
        _currentVip.value = _uiState.value.vipPackages[index]
    }

    // 是否已购买
    fun isBought(): Boolean {
        // True only when the flag equals 1.
        return _uiState.value.vipPackages[_uiState.value.currentIndex].isBought == 1
    }

    // 获取当前选中的vipId
    val selectedVipId: Int
        get() = _uiState.value.vipPackages[_uiState.value.currentIndex].id
}
