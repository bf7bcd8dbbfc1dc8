/*
 * Loads one order through the repository and publishes it as display-ready strings in a state flow
 * that the UI observes. getOrderDetail collects the request on viewModelScope. Each emitted order
 * replaces the whole state, with the discount worked out from the original and paid prices. A
 * failure in the request or the mapping, including a null order, only shows a toast and leaves the
 * state as it was.
 */
package com.brilavio.carjiji.me.order.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorritix.extensions.toast
import com.brilavio.carjiji.common.viewmodel.base.BaseViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class OrderDetailViewModel(app: Application) : BaseViewModel(app) {
    private val _uiState = MutableStateFlow(OrderDetailUiState())
    val uiState: StateFlow<OrderDetailUiState> = _uiState.asStateFlow()

    fun getOrderDetail(orderId: Int) {
        repository.request {
            order(orderId)
        }.onEach { order ->
            if (order == null) {
                // Throwing here sends a missing order to the catch block below instead of
                // publishing an empty state.
                throw Exception("没有数据")
            }
            val originalPrice = order.originalPrice ?: "0.00"
            val payPrice = order.payPrice ?: "0.00"
            // The discount is original minus paid, cut down to two decimals, so 100.00 and 88.50
            // give "11.50". A missing price counts as "0.00", and a non-numeric price string makes
            // BigDecimal throw into catch.
            val discountAmount = BigDecimal(originalPrice)
                .subtract(BigDecimal(payPrice))
                .setScale(2, RoundingMode.DOWN)
                .toString()
            _uiState.value = OrderDetailUiState(
                userName = order.nickname.orEmpty(),
                userPhone = order.mobile.orEmpty(),
                products = order.items.orEmpty(),
                orderNo = order.orderNo,
                orderTime = order.createdAt,
                paymentMethod = when (order.payType) {
                    // Pay type 1 and 2 map to labels, and any other value shows an empty string.
                    1 -> "微信"
                    2 -> "支付宝"
                    else -> ""
                },
                payTime = order.payTime,
                totalPrice = "￥$originalPrice",
                discountPrice = "-￥$discountAmount",
                additionalDiscount = order.studentsDiscount,
                payPrice = "￥$payPrice",
            )
        }.catch {
            // The toast shows the exception's message.
            toast(app, it.message)
        }.launchIn(viewModelScope)
    }
}
