/*
 * Adds the account token as the SealConst.ACCESSTOKEN header, replacing any header of that name. A
 * null or empty token leaves the request as it was.
 */
package cn.rongcloud.im.net.interceptor

import cn.rongcloud.im.constant.SealConst
import cn.rongcloud.im.model.AccountInfo
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 请求头拦截器：每个请求带上已登录用户的 accessToken
 */
class HeadInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = AccountInfo.getAccountToken()
        val request = chain.request().newBuilder()
        if (!token.isNullOrEmpty()) request.header(SealConst.ACCESSTOKEN, token)
        return chain.proceed(request.build())
    }
}
