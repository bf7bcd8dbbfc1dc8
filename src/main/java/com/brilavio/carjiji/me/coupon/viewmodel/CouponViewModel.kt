/*
 * Loads the user's coupons and their pending coupons, then publishes per-scope counts and a
 * filtered list for the selected tab. loadData fetches both lists together and keeps the full list
 * in allCoupons. It derives counts into uiState, then reruns selectTab so that currentCoupons
 * matches the reloaded data. selectTab filters allCoupons off the main thread and keeps only its
 * newest filter running. receiveCoupon claims one coupon and then reloads everything without a
 * second loading dialog.
 */
package com.brilavio.carjiji.me.coupon.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.FlowBus
import com.dorritix.extensions.toast
import com.brilavio.carjiji.R
import com.brilavio.carjiji.common.event.UpdateMeBadgeEvent
import com.brilavio.carjiji.common.model.Coupon
import com.brilavio.carjiji.common.model.CouponWrap
import com.brilavio.carjiji.common.viewmodel.base.BaseRefreshViewModel
import com.brilavio.carjiji.common.viewmodel.base.RefreshEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CouponViewModel(app: Application) : BaseRefreshViewModel(app) {

    // 当前选中的 Tab 索引
    var selectedTabPosition = 0

    private val _uiState = MutableStateFlow(CouponUiState())
    val uiState: StateFlow<CouponUiState> = _uiState.asStateFlow()

    // 当前显示的优惠券列表
    private val _currentCoupons = MutableStateFlow<List<CouponWrap>>(emptyList())
    val currentCoupons: StateFlow<List<CouponWrap>> = _currentCoupons.asStateFlow()

    // 未领取的优惠券列表
    private val _pendingCoupons = MutableStateFlow<List<CouponWrap>>(emptyList())
    val pendingCoupons: StateFlow<List<CouponWrap>> = _pendingCoupons.asStateFlow()

    /**
     * Full list from the last successful load, and the only source selectTab filters, so switching
     * tabs never makes a network call.
     */
    private var allCoupons: List<CouponWrap> = emptyList()

    /**
     * Handle to the running filter, so a newer tab choice can cancel an older one.
     */
    private var filterJob: Job? = null

    fun loadData(showLoading: Boolean = true) {
        repository.requests {
            // A null response becomes an empty list, and every wrap is created with false as its
            // third argument.
            val coupons = http { userCoupons() }?.map { CouponWrap(it.id, it, false) } ?: emptyList()
            // 获取未领取的优惠券列表
            val pendingData = http { userPendingCoupons(1, 100) }
            val pendingCoupons = pendingData?.items?.map { CouponWrap(it.id, it, false) } ?: emptyList()
            // Both lists are emitted as one pair, so onEach receives them together.
            coupons to pendingCoupons
        }
            .onStart { if (showLoading) showLoading(R.string.http_loading) }
            .onEach {
                // This must be assigned before selectTab runs below, because the filter reads
                // allCoupons.
                allCoupons = it.first
                // For example, coupons with scopes COMMON, COMPOSITION and VIDEO give allCount 3,
                // compoundCount 2, videoCount 1, and 0 for the other counts.
                _uiState.value = CouponUiState(
                    allCount = allCoupons.size,
                    compoundCount = allCoupons.count { c -> c.coupon.scopeType == Coupon.SCOPE_TYPE_COMMON || c.coupon.scopeType == Coupon.SCOPE_TYPE_COMPOSITION },
                    packageCount = allCoupons.count { c -> c.coupon.scopeType == Coupon.SCOPE_TYPE_PACKAGE },
                    videoCount = allCoupons.count { c -> c.coupon.scopeType == Coupon.SCOPE_TYPE_VIDEO },
                    bookletCount = allCoupons.count { c -> c.coupon.scopeType == Coupon.SCOPE_TYPE_BOOKLET },
                    examCount = allCoupons.count { c -> c.coupon.scopeType == Coupon.SCOPE_TYPE_EXAM },
                    hasPendingCoupons = it.second.isNotEmpty()
                )
                // 刷新当前 Tab 数据
                selectTab(selectedTabPosition)
                // 更新未领取列表
                _pendingCoupons.value = it.second
                _refreshEvent.emit(RefreshEvent.RefreshSucceed())
                // 通知更新未领取优惠券数量角标
                FlowBus.post(UpdateMeBadgeEvent::class.java, UpdateMeBadgeEvent(it.second.size))
            }
            .catch {
                // A failure in the requests or in onEach lands here: the message is toasted and
                // RefreshFailed is emitted, so a pull-to-refresh can stop.
                app.toast(it.message)
                _refreshEvent.emit(RefreshEvent.RefreshFailed)
            }
            .onCompletion { if (showLoading) dismissLoading() }
            .launchIn(viewModelScope)
    }

    /**
     * 切换 Tab
     */
    fun selectTab(position: Int) {
        selectedTabPosition = position
        // Cancelling first keeps an earlier, slower filter from overwriting the newer tab's list
        // when it finishes.
        filterJob?.cancel()
        filterJob = viewModelScope.launch {
            // Filtering runs on Dispatchers.Default, and the result is assigned back in
            // viewModelScope's context.
            _currentCoupons.value = withContext(Dispatchers.Default) {
                // Tab 1 groups COMMON and COMPOSITION, matching compoundCount in loadData, and any
                // index outside 0 to 5 yields an empty list.
                when (position) {
                    0 -> allCoupons // 全部
                    1 -> allCoupons.filter { it.coupon.scopeType == Coupon.SCOPE_TYPE_COMMON || it.coupon.scopeType == Coupon.SCOPE_TYPE_COMPOSITION }
                    2 -> allCoupons.filter { it.coupon.scopeType == Coupon.SCOPE_TYPE_PACKAGE }
                    3 -> allCoupons.filter { it.coupon.scopeType == Coupon.SCOPE_TYPE_VIDEO }
                    4 -> allCoupons.filter { it.coupon.scopeType == Coupon.SCOPE_TYPE_BOOKLET }
                    5 -> allCoupons.filter { it.coupon.scopeType == Coupon.SCOPE_TYPE_EXAM }
                    else -> emptyList()
                }
            }
        }
    }

    /**
     * 领取优惠券
     */
    fun receiveCoupon(couponId: Int) {
        repository.request { receiveCoupon(couponId) }
            .onStart { showLoading() }
            .onEach {
                // On success the data is reloaded with showLoading false, because this flow
                // already shows its own loading dialog and dismisses it on completion.
                app.toast(R.string.coupon_receive_succeed)
                // 刷新数据
                loadData(false)
            }
            .catch { app.toast(it.message) }
            .onCompletion { dismissLoading() }
            .launchIn(viewModelScope)
    }
}
