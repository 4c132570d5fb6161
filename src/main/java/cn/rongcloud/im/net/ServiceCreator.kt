/*
 * Builds Retrofit service proxies on an OkHttp client that has a header interceptor and a
 * body-level logging interceptor. create reuses one Retrofit on the base URL from resources, built
 * on first access, so the app context must exist by then; getService builds a new Retrofit on each
 * call for another URL.
 */
package cn.rongcloud.im.net

import cn.rongcloud.im.R
import cn.rongcloud.im.base.AppContext.Applications
import cn.rongcloud.im.net.interceptor.HeadInterceptor
import cn.rongcloud.im.net.interceptor.HttpLoggingInterceptor
import java.util.logging.Level
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object ServiceCreator {

    private val BASE_URL = Applications.context().getString(R.string.base_url) + "/"

    private val httpClient: OkHttpClient.Builder = getOkHttpClient()

    /**
     * Scalars is registered before Gson, so String and primitive bodies use the scalars converter
     * and every other type falls through to Gson.
     */
    private val builder: Retrofit.Builder =
        Retrofit.Builder().baseUrl(BASE_URL).client(httpClient.build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())

    private val retrofit: Retrofit = builder.build()

    fun <T> create(serviceClass: Class<T>): T = retrofit.create(serviceClass)

    /**
     * Here Gson comes first and accepts any type, so String results are parsed as JSON, unlike in
     * create.
     */
    fun <S> getService(serviceClass: Class<S>, baseUrl : String): S {
        val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl+"/")
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
        return retrofit.create(serviceClass)
    }

    /*
 * 设置请求头拦截器和日志拦截器
 */
    private fun getOkHttpClient(): OkHttpClient.Builder {
        val interceptor = HttpLoggingInterceptor("OkHttp")
        interceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY)
        interceptor.setColorLevel(Level.WARNING)
        val builder = OkHttpClient.Builder()
        // Interceptors run in the order added, so logging sees the request after HeadInterceptor
        // has handled it.
        builder.addInterceptor(HeadInterceptor())
        builder.addInterceptor(interceptor)
        return builder
    }

}
