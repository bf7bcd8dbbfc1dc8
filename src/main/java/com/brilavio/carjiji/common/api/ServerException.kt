package com.brilavio.carjiji.common.api

/**
 * A response whose envelope status is not a success; code carries that status.
 */
class ServerException(val code: Int, message: String?) : Throwable(message)
