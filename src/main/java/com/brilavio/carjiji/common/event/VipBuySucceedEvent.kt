/*
 * Carries only a vipId Int; two events are equal when ids match.
 */
package com.brilavio.carjiji.common.event

data class VipBuySucceedEvent(val vipId: Int)
