/*
 * Pairs a coupon with a wrapper id and a mutable expand flag. Diffing matches wrapper ids and
 * compares coupon plus isExpand, so a copy with the flag toggled counts as changed.
 */
package com.brilavio.carjiji.common.model

import androidx.recyclerview.widget.DiffUtil

data class CouponWrap(
    val id: Int,
    val coupon: Coupon,
    var isExpand: Boolean = false
) {
    object Comparator : DiffUtil.ItemCallback<CouponWrap>() {

        override fun areItemsTheSame(oldItem: CouponWrap, newItem: CouponWrap): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CouponWrap, newItem: CouponWrap): Boolean {
            return oldItem == newItem
        }
    }
}
