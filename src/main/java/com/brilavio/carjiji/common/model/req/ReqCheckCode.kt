/*
 * Request body of a mobile number and verify code, serialized under the property names as written.
 */
package com.brilavio.carjiji.common.model.req

class ReqCheckCode(
    val mobile: String,
    val verifyCode: String,
)
