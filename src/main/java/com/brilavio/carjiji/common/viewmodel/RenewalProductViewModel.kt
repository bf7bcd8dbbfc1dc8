/*
 * Decides where a tap on a renewable product should lead and reports it as a one-shot event on
 * renewalEvent. getUserRenewal maps the numeric product type to a FunctionType, then stops early
 * for free products and logged-out users. Otherwise it asks the repository for the user's renewals
 * and compares the first record's validity window with the current time. Loading is shown while
 * the request runs and dismissed on both success and failure.
 */
package com.brilavio.carjiji.common.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.isNowInTimePeriod
import com.dorritix.extensions.toast
import com.brilavio.carjiji.common.app.Sp
import com.brilavio.carjiji.common.ui.fragment.base.FunctionType
import com.brilavio.carjiji.common.util.isFree
import com.brilavio.carjiji.common.viewmodel.base.BaseViewModel
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * 续期商品
 */
open class RenewalProductViewModel(app: Application) : BaseViewModel(app) {
    /**
     * One extra buffer slot lets the non-suspending tryEmit calls below hand off an event without
     * waiting for a slow collector; with no replay, events emitted while nobody collects are lost.
     */
    private val _renewalEvent = MutableSharedFlow<RenewalProductUiEvent>(
        extraBufferCapacity = 1
    )
    val renewalEvent: SharedFlow<RenewalProductUiEvent> = _renewalEvent.asSharedFlow()

    /**
     * 跳转商品购买
     *
     * @param price             商品价格
     * @param renewalProductType 续期时使用的商品类型1 资料 2 课程 3 题库
     * @param productId         续期时使用的商品id
     */
    fun getUserRenewal(
        price: String?,
        renewalProductType: Int,
        productId: Int,
        isMock: Boolean = false,
    ) {
        // Types outside 1 to 3 return silently with no event. Type 3 splits on isMock: true gives
        // EXAM, false gives REAL_EXAM.
        val type = when (renewalProductType) {
            1 -> FunctionType.BOOKLET
            2 -> FunctionType.VIDEO
            3 -> if (isMock) FunctionType.EXAM else FunctionType.REAL_EXAM
            else -> return
        }
        //  免费商品可直接使用
        if (isFree(price)) {
            _renewalEvent.tryEmit(
                RenewalProductUiEvent.CanUse(
                    productType = type,
                    productId = productId
                )
            )
            return
        }
        //  未登录去登录界面
        if (!Sp.isLogin) {
            _renewalEvent.tryEmit(
                RenewalProductUiEvent.NeedLogin(
                    functionType = type,
                    productId = productId
                )
            )
            return
        }
        repository
            .request {
                userRenewals(
                    productType = renewalProductType,
                    productId = productId
                )
            }
            .onStart { showLoading() }
            .onEach { renewals ->
                dismissLoading()
                // A null or empty list means no purchase record exists, so the user is sent to
                // buy.
                if (renewals.isNullOrEmpty()) {
                    //    如果为空 去购买界面
                    _renewalEvent.emit(RenewalProductUiEvent.UnPaid(type, productId))
                } else {
                    val first = renewals.first()
                    val formatter =
                        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    // Only the first record is checked. A timestamp that does not match the
                    // pattern throws here, and the catch below turns that into a toast instead of
                    // an event.
                    val start = LocalDateTime.parse(first.startAt, formatter)
                    val end = LocalDateTime.parse(first.endAt, formatter)
                    //    时间段在在使用时间内 去详情
                    if (isNowInTimePeriod(start, end)) {
                        _renewalEvent.emit(
                            RenewalProductUiEvent.CanUse(
                                productType = type,
                                productId = productId
                            )
                        )
                    } else {
                        //    不在使用时间内 去购买界面
                        _renewalEvent.emit(RenewalProductUiEvent.UnPaid(type, productId))
                    }
                }
            }
            .catch {
                dismissLoading()
                // On failure no event is emitted; the user only sees the error message.
                toast(app, it.message)
            }
            .launchIn(viewModelScope)
    }
}
