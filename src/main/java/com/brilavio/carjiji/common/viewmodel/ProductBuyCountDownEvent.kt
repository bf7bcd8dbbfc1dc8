/*
 * Purchase countdown updates that carry a time string; the subclass tells whether the countdown is
 * normal, almost over or over.
 */
package com.brilavio.carjiji.common.viewmodel

sealed class ProductBuyCountDownEvent(val timeStr: String) {
    class Normal(timeStr: String) : ProductBuyCountDownEvent(timeStr)
    class AlmostOver(timeStr: String) : ProductBuyCountDownEvent(timeStr)
    class Over(timeStr: String) : ProductBuyCountDownEvent(timeStr)
}
