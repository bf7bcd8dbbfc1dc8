/*
 * Holds the personal page's state and keeps it current from app-wide events and network loads. The
 * init block subscribes to login, badge and VIP-purchase events on viewModelScope, then runs a
 * first load. Login changes and purchases trigger a reload, while badge events only change the
 * coupon count. Each load fetches packages, then user data and coupons when logged in, then
 * version info. It then either copies the results into uiState and signals a successful refresh,
 * or toasts the error and signals failure.
 */
package com.brilavio.carjiji.me.common.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.FlowBus
import com.dorritix.extensions.toast
import com.brilavio.carjiji.common.event.LoginEvent
import com.brilavio.carjiji.common.event.UpdateMeBadgeEvent
import com.brilavio.carjiji.common.event.VipBuySucceedEvent
import com.brilavio.carjiji.common.util.AppUtils
import com.brilavio.carjiji.common.viewmodel.base.BasePopupRefreshViewModel
import com.brilavio.carjiji.common.viewmodel.base.RefreshEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@Suppress("MemberVisibilityCanBePrivate")
class MeViewModel(app: Application) : BasePopupRefreshViewModel(app) {
    /**
     * The login flag starts from the stored preference, so the state reflects it before any load
     * completes.
     */
    private val _uiState = MutableStateFlow(MeUiState(isLogin = sp.isLogin))
    val uiState: StateFlow<MeUiState> = _uiState.asStateFlow()
    private var loadJob: Job? = null
    override val popupSymbol: String
        get() = "my-index"

    init {
        FlowBus.observe<LoginEvent>(viewModelScope) {
            loginStatusChange(it.isLogin)
        }
        FlowBus.observe<UpdateMeBadgeEvent>(viewModelScope) {
            updatePendingCouponCount(it.pendingCouponCount)
        }
        FlowBus.observe<VipBuySucceedEvent>(viewModelScope) {
            loadData()
        }

        loadData()
    }

    private fun loginStatusChange(isLogin: Boolean) {
        _uiState.update {
            it.copy(isLogin = isLogin)
        }
        // Reload so that user data and coupons are fetched or skipped according to sp.isLogin.
        loadData()
    }

    private fun updatePendingCouponCount(pendingCouponCount: Int) {
        _uiState.update {
            it.copy(pendingCouponCount = pendingCouponCount)
        }
    }

    /**
     * Each call starts a separate collection in viewModelScope; an earlier load still running is cancelled.
     */
    fun loadData() {
        loadJob?.cancel()
        loadJob = repository.requests {
            val vipPackages = http {
                getVipPackages()
            } ?: emptyList()

            var pendingCouponCount = 0
            if (sp.isLogin) {
                val user = http {
                    getUserInfo()
                }
                // A null user response stores an id of 0 and a null user.
                sp.userId = user?.id ?: 0
                sp.user = user

                val paging = http {
                    userPendingCoupons(1, 100)
                }
                // A null page counts as 0; a page with three items gives a count of 3.
                pendingCouponCount = paging?.items?.size ?: 0
            }

            val apkInfo = http {
                getVersionInfo(AppUtils.getAppVersionCode(app))
            }

            Triple(vipPackages, pendingCouponCount, apkInfo)
        }.onEach {
            _refreshEvent.emit(RefreshEvent.RefreshSucceed())
            // A non-null version response marks a new version, and the loaded coupon count
            // overwrites any count set earlier by a badge event.
            _uiState.update { state ->
                state.copy(
                    vipPackages = it.first,
                    pendingCouponCount = it.second,
                    hasNewVersion = it.third != null,
                )
            }
        }.catch {
            app.toast(it.message)
            _refreshEvent.emit(RefreshEvent.RefreshFailed)
        }.launchIn(viewModelScope)
    }
}
