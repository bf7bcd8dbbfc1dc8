/*
 * Response to unbinding a coach; user stays null when no user is returned.
 */
package com.brilavio.carjiji.common.model.rsp

import com.brilavio.carjiji.common.model.User

class RspUnbindCoach(
    /**
     * 教练信息
     */
    val user: User? = null
)
