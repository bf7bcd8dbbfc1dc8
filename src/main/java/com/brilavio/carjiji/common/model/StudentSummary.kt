package com.brilavio.carjiji.common.model

import com.google.gson.annotations.SerializedName

data class StudentSummary(
    @SerializedName("students_count")
    val studentsCount: Int = 0,
    @SerializedName("study_count")
    val studyCount: Int = 0,
)
