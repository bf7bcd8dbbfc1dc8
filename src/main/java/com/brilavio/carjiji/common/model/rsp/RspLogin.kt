/*
 * Login response pairing the returned user with its token string.
 */
package com.brilavio.carjiji.common.model.rsp

import com.brilavio.carjiji.common.model.User

class RspLogin(
    val user: User,
    val token: String
)
