/*
 * Turns Retrofit's callback-based calls into suspend calls that return an ApiResponse, through one
 * lazily created shared instance. await enqueues the call and resumes the coroutine from whichever
 * callback Retrofit invokes.
 */
package cn.rongcloud.im.net

import cn.rongcloud.im.model.ApiResponse
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 基础网络层
 */
open class BaseNetwork {
    companion object{
        private const val TAG = "BaseNetwork"

        private var network: BaseNetwork? = null

        /**
         * The second null check inside the lock stops two threads that both saw null from each
         * creating an instance.
         */
        fun getInstance(): BaseNetwork = network ?: synchronized(BaseNetwork::class.java) {
            network ?: BaseNetwork().also { network = it }
        }
    }

    suspend fun <T> await(call: Call<ApiResponse<T>>): ApiResponse<T>  =
            suspendCoroutine { continuation ->
                call.enqueue(object : Callback<ApiResponse<T>> {
                    override fun onResponse(call: Call<ApiResponse<T>>, response: Response<ApiResponse<T>>) {
                        val body = response.body()
                        // 响应体为空时也要恢复协程，避免调用方一直挂起
                        body?.let {
                            continuation.resume(it)
                        } ?: continuation.resume(ApiResponse<T>(null,500,"连接失败，请检查网络后重试"))
                    }

                    // A transport failure resumes with the same code 500 and message as an empty
                    // body, so callers get no exception and cannot tell the two apart by code.
                    override fun onFailure(call: Call<ApiResponse<T>>, throwable: Throwable) {
                        throwable.printStackTrace()
                        continuation.resume(ApiResponse<T>(null,500,"连接失败，请检查网络后重试"))
                    }
                })
            }
}
