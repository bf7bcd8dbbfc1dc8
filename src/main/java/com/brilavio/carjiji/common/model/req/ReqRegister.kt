/*
 * Registration body with mobile, code and password, the password repeated as
 * password_confirmation; verifyCode keeps its camelCase key.
 */
package com.brilavio.carjiji.common.model.req

import com.google.gson.annotations.SerializedName

class ReqRegister(
    val mobile: String,
    val verifyCode: String,
    val password: String,
    @SerializedName("password_confirmation")
    val passwordConfirmation: String,
)
