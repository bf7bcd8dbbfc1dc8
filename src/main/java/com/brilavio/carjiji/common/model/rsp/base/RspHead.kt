package com.brilavio.carjiji.common.model.rsp.base

/**
 * The envelope's status and message; status 200 means success.
 */
open class RspHead {
    var status: Int? = null

    var message: String? = null
}
