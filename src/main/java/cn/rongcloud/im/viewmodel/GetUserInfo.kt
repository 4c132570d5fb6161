/*
 * Fetches user info from api in viewModelScope and, through executeResponse's first callback,
 * publishes it on userInfoResponse.
 */
package cn.rongcloud.im.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun AccountViewModel.getUserInfo() {
    viewModelScope.launch {
        val response = api.getUserInfo()
        executeResponse(response, {
            // Null data leaves userInfoResponse unchanged.
            response.data?.apply {
                userInfoResponse.value = this
            }
        }, {})
    }
}
