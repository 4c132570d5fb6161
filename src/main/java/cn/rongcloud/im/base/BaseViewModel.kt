/*
 * Base ViewModel with LiveData for a loading dialog, error text and closing the page. It also has
 * helpers that run coroutines in viewModelScope and send an ApiResponse to success or error blocks
 * by its code.
 */
package cn.rongcloud.im.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.rongcloud.im.model.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * ViewModel 基类：加载框、错误信息与关闭页面的状态，以及统一的请求结果处理
 */
open class BaseViewModel : ViewModel() {
    val showDialog = MutableLiveData<Boolean>()
    val errMsg = MutableLiveData<String>()
    val finishPage = MutableLiveData<Boolean>()

    /**
     * These coroutines are cancelled when the ViewModel is cleared, as all work in viewModelScope
     * is.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch { block() }

    /**
     * 关闭加载框；code 为 200 时执行 success，否则把 message 放进 errMsg 再执行 error
     * （401、403 时还会发出退出登录的广播），最后执行 complete
     */
    suspend fun <T> executeResponse(
        response: ApiResponse<T>,
        success: suspend CoroutineScope.(ApiResponse<T>) -> Unit,
        error: suspend CoroutineScope.() -> Unit = {},
        complete: suspend CoroutineScope.() -> Unit = {}
    ) {
        // The dialog is hidden before any branch runs. Setting value must happen on the main
        // thread, so callers have to be on it.
        showDialog.value = false
        cn.rongcloud.im.net.executeResponse(response.code, { success(response) }, {
            errMsg.value = response.message
            error()
        })
        // complete runs after either branch and waits for any child coroutines it starts.
        coroutineScope { complete() }
    }

    /**
     * 只按 code 分支，不改变加载框和错误信息
     */
    suspend fun <T> noExecuteResponse(
        response: ApiResponse<T>,
        success: suspend CoroutineScope.(ApiResponse<T>) -> Unit,
        error: suspend CoroutineScope.() -> Unit = {}
    ) {
        cn.rongcloud.im.net.executeResponse(response.code, { success(response) }, { error() })
    }
}
