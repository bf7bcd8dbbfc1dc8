/*
 * Immutable state for a coach detail screen: a binding flag, profile fields, and optional lists of
 * labels, skills and schools.
 */
package com.brilavio.carjiji.me.coach.viewmodel

import com.brilavio.carjiji.common.model.Coach
import com.brilavio.carjiji.common.model.School

/**
 * The lists default to null rather than empty, so callers must handle both null and empty cases.
 */
data class CoachDetailUiState(
    val hasBound: Boolean = false,
    val avatar: String? = null,
    val name: String = "",
    val exp: Int = 0,
    val studentsCount: Int = 0,
    val mobile: String = "",
    val labels: List<String>? = null,
    val skills: List<Coach.Skill>? = null,
    val schools: List<School>? = null
)
