/*
 * Launches getParams in viewModelScope and passes the response to executeResponse with two empty
 * callbacks.
 */
package cn.rongcloud.im.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun AccountViewModel.getParam() {
    viewModelScope.launch {
        val response = appApi.getParams()
        executeResponse(response, {
        }, {})
    }
}
