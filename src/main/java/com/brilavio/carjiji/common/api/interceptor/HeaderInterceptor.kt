/*
 * OkHttp interceptor that rebuilds every outgoing request with fixed client, JSON Accept and
 * Content-Type headers. When Sp reports a logged-in user with a token, it also adds a bearer
 * Authorization header, then passes the request down the chain.
 */
package com.brilavio.carjiji.common.api.interceptor

import com.brilavio.carjiji.common.app.Sp
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import kotlin.random.Random
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

class HeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val request = builder
            .header("Cjj-Client", "ANDROID")
            .header("Accept", "application/json")
            .header("Content-Type", "application/json;charset=UTF-8")
        // Both checks are needed: a logged-in flag with a null or empty token sends no
        // Authorization header, rather than one reading "Bearer null".
        if (Sp.isLogin) {
            val token = Sp.token
            if (!token.isNullOrEmpty()) {
                request.header("Authorization", "Bearer " + Sp.token)
            }
        }
        return chain.proceed(request.build())
    }



    /**
     * Copies the body into an in-memory buffer and decodes it with the charset from the content
     * type, falling back to UTF-8; with no body it returns an empty string.
     */
    @Throws(IOException::class)
    private fun getRequestContent(request: Request): String {
        val requestBody = request.body
        return if (requestBody != null) {
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            val mediaType = requestBody.contentType()
            val charset: Charset = mediaType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
            buffer.readString(charset)
        } else ""
    }

    /**
     * Gives a six-digit string: a double in [1, 10) times 100000, truncated; for example, 0.5
     * becomes 5.5 * 100000 = "550000".
     */
    private fun getRandom(): String {
        return ((Random.nextDouble() * 9 + 1) * 100000).toInt().toString()
    }
}
