/*
 * Carries only the new license id; two events are equal when ids match.
 */
package com.brilavio.carjiji.common.event

data class SwitchLicenseEvent(val newLicenseId: Int)
