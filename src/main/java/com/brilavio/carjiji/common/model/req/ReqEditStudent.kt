/*
 * Edit request keyed by id, where student name and status are optional and null by default.
 */
package com.brilavio.carjiji.common.model.req

import com.google.gson.annotations.SerializedName

data class ReqEditStudent(
    val id: Int,
    @SerializedName("student_name")
    val studentName: String? = null,
    val status: Int? = null,
)
