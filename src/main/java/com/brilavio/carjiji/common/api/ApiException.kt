/*
 * Converts any Throwable raised while calling the backend into an ApiException that carries a
 * numeric code and a user-facing Chinese message, and keeps the original as its cause. The
 * constructor is private, so handleException is the only way to build one. The code comes either
 * from the source exception (an HTTP status or a server code) or from ErrorCode, whose constants
 * run from 1000 for unknown errors to 1009 for cancellation.
 */
package com.brilavio.carjiji.common.api

import android.net.ParseException
import com.google.gson.JsonParseException
import java.io.NotSerializableException
import java.net.ConnectException
import java.net.ProtocolException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLHandshakeException
import org.json.JSONException
import retrofit2.HttpException

/**
 * @description: ApiException  在现有异常基础上添加子类、实现友好异常提示
 */
class ApiException private constructor(val code: Int, message: String?, cause: Throwable?) :
    Throwable(message, cause) {

    /**
     * Because the constructor is private, callers can only get instances through handleException
     * below.
     */
    companion object {

        /**
         * 根据原始异常拼装异常信息
         * @param e Throwable
         * @return ApiException
         */
        @JvmStatic
        fun handleException(e: Throwable): ApiException {
            // Branches are tested top to bottom and the first match wins. For example, an
            // HttpException for a 404 response gives code 404 with Retrofit's message, and a
            // SocketTimeoutException gives 1003 with "连接超时". Cancellation gets a null message, and
            // anything unmatched gets 1000 with the original message.
            return when (e) {
                //系统或其他框架错误和异常
                is HttpException -> ApiException(e.code(), e.message, e)
                //服务器返回错误和异常
                is ServerException -> ApiException(
                    e.code,
                    e.message,
                    e
                )
                //无网络或者超时问题  连接异常
                is ConnectException -> ApiException(ErrorCode.NETWORK_ERROR, "连接失败", e)
                //证书未通过
                is SSLHandshakeException -> ApiException(
                    ErrorCode.SSL_ERROR,
                    "证书验证失败",
                    e
                )
                //连接超时
                is SocketTimeoutException -> ApiException(ErrorCode.TIMEOUT_ERROR, "连接超时", e)
                //无法解析HOST
                is UnknownHostException -> ApiException(ErrorCode.UNKNOWN_HOST_ERROR, "网络异常", e)

                is ProtocolException -> ApiException(ErrorCode.PROTOCOL_ERROR, "请求异常", e)

                //异常解析问题
                is JsonParseException, is JSONException,
                is NotSerializableException, is ParseException -> ApiException(
                    ErrorCode.PARSE_ERROR,
                    "解析错误",
                    e
                )
                //能转换但是不支持
                is ClassCastException -> ApiException(ErrorCode.CAST_ERROR, "类型转换错误", e)
                //空指针
                is NullPointerException -> ApiException(
                    ErrorCode.NULL_POINTER_EXCEPTION,
                    "空指针异常",
                    e
                )
                //方法被取消 导致的异常
                is CancellationException -> ApiException(
                    ErrorCode.JOB_CANCELLATION_EXCEPTION,
                    null,
                    e
                )
                else -> ApiException(ErrorCode.UNKNOWN, e.message, e)
            }
        }
    }

    /**
     * Local codes are offsets from UNKNOWN (1000), so NETWORK_ERROR is 1001 and
     * JOB_CANCELLATION_EXCEPTION is 1009. HTTP and server codes are passed through unchanged and
     * do not come from this table.
     */
    object ErrorCode {

        //未知错误
        const val UNKNOWN = 1000

        //服务器返回服务器异常 请通过statusCode自行定义

        //连接错误
        const val NETWORK_ERROR = UNKNOWN + 1

        //SSL错误
        const val SSL_ERROR = UNKNOWN + 2

        //连接超时
        const val TIMEOUT_ERROR = UNKNOWN + 3

        //无法解析该域名
        const val UNKNOWN_HOST_ERROR = UNKNOWN + 4


        //协议出错
        const val PROTOCOL_ERROR = UNKNOWN + 5

        //解析错误
        const val PARSE_ERROR = UNKNOWN + 6

        //类转换错误
        const val CAST_ERROR = UNKNOWN + 7

        //目标为空
        const val NULL_POINTER_EXCEPTION = UNKNOWN + 8

        //方法取消了 JobCancellationException  异常等异常
        const val JOB_CANCELLATION_EXCEPTION = UNKNOWN + 9
    }


}
