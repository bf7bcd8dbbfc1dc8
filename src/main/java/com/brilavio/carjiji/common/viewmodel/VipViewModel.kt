/*
 * Loads a VIP record by id and exposes its packages, the selected package and the bottom bar's
 * state to the UI through read-only StateFlows. getVipInfo must run first: it fills the package
 * list, resets the selection to the first package and sets the bottom-bar flags from the package
 * count. selectIndex then moves the selection, and isBought and getSelectedVipId read the package
 * at the current index. Scroll position and bottom visibility are held here so callers can set and
 * restore them.
 */
package com.brilavio.carjiji.common.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.toast
import com.brilavio.carjiji.common.model.VipPackage
import com.brilavio.carjiji.common.viewmodel.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class VipViewModel(app: Application) : BaseViewModel(app) {
    private val _uiState = MutableStateFlow(VipUiState())
    val uiState: StateFlow<VipUiState> = _uiState.asStateFlow()
    private val _currentVip = MutableStateFlow<VipPackage?>(null)
    val currentVip: StateFlow<VipPackage?> = _currentVip.asStateFlow()

    private val _lastScrollY = MutableStateFlow(0)
    val lastScrollY: StateFlow<Int> = _lastScrollY.asStateFlow()

    private val _isBottomVisible = MutableStateFlow(false)
    val isBottomVisible: StateFlow<Boolean> = _isBottomVisible.asStateFlow()

    /**
     * Set by getVipInfo from the package count; it is a plain field, so changes are not
     * observable.
     */
    var bottomCanScroll = false

    /**
     * Stays -1 until getVipInfo finds a matching package.
     */
    private var currentVipId = -1

    fun getCurrentVipId(): Int {
        return currentVipId
    }

    /**
     * Keeps only the fetched entry whose id equals vipId. A missing match is thrown as an
     * exception, so catch turns it into a toast and leaves the earlier state unchanged.
     */
    fun getVipInfo(vipId: Int) {
        repository.requests {
            http {
                getVipPackages()
            }?.firstOrNull {
                it.id == vipId
            }
        }.onEach {
            if (it == null) throw Exception("获取VIP信息失败")
            currentVipId = it.id
            val packages = it.packages ?: emptyList()

            // Bottom bar scrolling and visibility depend on the number of packages
            when (packages.size) {
                0 -> {
                    bottomCanScroll = false
                    _isBottomVisible.value = false
                }

                // For example, two packages show the bottom bar without scrolling, while three
                // make it scrollable and start it hidden.
                1, 2 -> {
                    bottomCanScroll = false
                    _isBottomVisible.value = true
                }

                else -> {
                    bottomCanScroll = true
                    _isBottomVisible.value = false
                }
            }
            _uiState.update { uiState ->
                uiState.copy(
                    vipPackages = packages,
                    currentIndex = 0
                )
            }
            _currentVip.value = packages.firstOrNull()
        }.catch {
            toast(app, it.message)
        }.launchIn(viewModelScope)
    }

    fun setLastScrollY(scrollY: Int) {
        _lastScrollY.value = scrollY
    }

    fun updateBottomVisible(isBottomVisible: Boolean) {
        _isBottomVisible.value = isBottomVisible
    }

    fun selectIndex(index: Int) {
        _uiState.update { it.copy(currentIndex = index) }
        // The index must lie within vipPackages, or this lookup throws after the index has already
        // been stored.
        _currentVip.value = uiState.value.vipPackages[index]
    }

    /**
     * This needs a loaded, nonempty package list; with an empty list the index lookup throws.
     */
    fun isBought(): Boolean {
        return _uiState.value.vipPackages[_uiState.value.currentIndex].isBought == 1
    }

    fun getSelectedVipId(): Int {
        return _uiState.value.vipPackages[_uiState.value.currentIndex].id
    }
}
