/*
 * Login body where only mobile is required; password, code, role and invite_code default to null.
 */
package com.brilavio.carjiji.common.model.req

import com.google.gson.annotations.SerializedName

class ReqLogin(
    val mobile: String,
    val password: String? = null,
    val code: String? = null,
    val role: Int? = null,
    @SerializedName("invite_code")
    val inviteCode: String? = null,
)
