/*
 * Immutable state in which both counts start at zero and the student list starts empty.
 */
package com.brilavio.carjiji.me.coach.viewmodel

import com.brilavio.carjiji.common.model.Student

data class StudentUiState(
    val studentsCount: Int = 0,
    val studyCount: Int = 0,
    val students: List<Student> = emptyList()
)
