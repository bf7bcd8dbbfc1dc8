/*
 * Wraps backend calls into cold Flows that run on the IO dispatcher and either emit one unwrapped
 * payload or fail with an ApiException. request combines the other two: requests builds the flow,
 * and http calls ApiService.instance, checks the envelope status and converts each failure other
 * than cancellation through ApiException.handleException. A status of 4002 also posts
 * InvalidTokenEvent on FlowBus before failing.
 */
package com.brilavio.carjiji.common.api

import com.dorritix.extensions.FlowBus
import com.brilavio.carjiji.common.event.InvalidTokenEvent
import com.brilavio.carjiji.common.model.rsp.base.RspMessage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

open class ApiRepository {

    /**
     * 底层处理了服务器异常
     *
     * @param block SuspendFunction1<ApiService, RspMessage<T>>
     * @return Flow<T>
     */
    fun <T> request(block: suspend ApiService.() -> RspMessage<T>): Flow<T> {
        return requests {
            http(block)
        }
    }

    /**
     * 错误异常的所有返回
     * @param block SuspendFunction1<ApiRepository, T>
     * @return Flow<T>
     */
    fun <T> requests(block: suspend ApiRepository.() -> T): Flow<T> {
        return flow {
            emit(block())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun <T> http(block: suspend ApiService.() -> RspMessage<T>): T {
        val res = try {
            ApiService.instance.block() as RspMessage<T>
        } catch (cause: Throwable) {
            // Coroutine cancellation is rethrown unchanged so the collecting scope still cancels
            // normally instead of receiving an ApiException.
            if (cause is CancellationException) throw cause
            //捕获retrofit  loadBalance , Http error code,Gson converter
            val exception = ApiException.handleException(cause)
            exception.printStackTrace()
            throw exception
        }
        // The ServerException thrown below is caught by this same catch and wrapped again. So
        // status 500 with message "busy" ends as ApiException(500, "busy"), and a missing status
        // falls back to 1000.
        return try {
            if (res.status == 200) {
                res.response as T
            } else if (res.status == 4002) {
                // status: 4002 token已失效
                FlowBus.post(InvalidTokenEvent::class.java, InvalidTokenEvent())
                throw ServerException(4002, null)
            } else {
                //抛出服务器错误
                throw ServerException(res.status ?: ApiException.ErrorCode.UNKNOWN, res.message ?: "未知错误")
            }
        } catch (e: Throwable) {
            // 在这里处理解析异常：ClassCastException、NullPointerException等
            // 打印异常信息
            val exception = ApiException.handleException(e)
            exception.printStackTrace()
            throw exception
        }
    }

}
