/*
 * Supplies an argument-free navigation action from the coupon screen to the pending coupon screen.
 */
package com.brilavio.carjiji.me.coupon.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brilavio.carjiji.R

class CouponFragmentDirections private constructor() {
    companion object {
        /**
         * Returns a fresh directions object holding only the action id.
         */
        fun actionCouponFragmentToCouponPendingFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_couponFragment_to_couponPendingFragment)
    }
}
