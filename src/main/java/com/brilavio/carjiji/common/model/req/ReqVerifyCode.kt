/*
 * Request body carrying only the mobile number for a verification-code request.
 */
package com.brilavio.carjiji.common.model.req

class ReqVerifyCode(
    val mobile: String
)
