/*
 * Carries a coach name and a students discount string, either of which may be null.
 */
package com.brilavio.carjiji.common.event

data class BindCoachSucceedEvent(
    val coachName: String?,
    val studentsDiscount: String?
)
