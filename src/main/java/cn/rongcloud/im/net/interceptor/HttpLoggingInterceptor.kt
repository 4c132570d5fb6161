/*
 * Logs each request and response to a java.util.logging Logger named by the tag, at colorLevel, in
 * as much detail as printLevel allows. Either level can be changed between calls.
 */
package cn.rongcloud.im.net.interceptor

import java.util.logging.Logger
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * 日志拦截器：按打印级别记录请求与响应
 */
class HttpLoggingInterceptor(tag: String) : Interceptor {

    /**
     * The declaration order matters: the checks use >=, so BODY also logs headers, and BASIC logs
     * only the two summary lines.
     */
    enum class Level { NONE, BASIC, HEADERS, BODY }

    private val logger = Logger.getLogger(tag)
    private var printLevel = Level.NONE
    private var colorLevel = java.util.logging.Level.INFO

    fun setPrintLevel(level: Level) {
        printLevel = level
    }

    fun setColorLevel(level: java.util.logging.Level) {
        colorLevel = level
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (printLevel == Level.NONE) return chain.proceed(request)
        log("--> ${request.method} ${request.url}")
        if (printLevel >= Level.HEADERS) log(request.headers.toString())
        if (printLevel == Level.BODY) request.body?.let { body ->
            val buffer = Buffer()
            body.writeTo(buffer)
            log(buffer.readUtf8())
        }
        val response = chain.proceed(request)
        log("<-- ${response.code} ${response.request.url}")
        if (printLevel >= Level.HEADERS) log(response.headers.toString())
        // peekBody copies the body without consuming it, so the caller can still read the
        // response.
        if (printLevel == Level.BODY) log(response.peekBody(Long.MAX_VALUE).string())
        return response
    }

    private fun log(message: String) = logger.log(colorLevel, message)
}
