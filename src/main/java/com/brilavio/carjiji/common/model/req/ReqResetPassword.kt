/*
 * Password reset body carrying the same four fields and JSON keys as the registration request.
 */
package com.brilavio.carjiji.common.model.req

import com.google.gson.annotations.SerializedName

class ReqResetPassword(
    val mobile: String,
    val verifyCode: String,
    val password: String,
    @SerializedName("password_confirmation")
    val passwordConfirmation: String,
)
