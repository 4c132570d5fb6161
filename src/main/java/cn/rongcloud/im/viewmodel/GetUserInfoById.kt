/*
 * Looks up one user by id through friendApi in viewModelScope and writes the returned data into
 * the shared userInfoResponse.
 */
package cn.rongcloud.im.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun AccountViewModel.getUserInfoById(userId: String) {
    viewModelScope.launch {
        val response = friendApi.getUserInfoById(userId)
        executeResponse(response, {
            // When data is null, the previous value stays in place.
            response.data?.apply {
                userInfoResponse.value = this
            }
        }, {})
    }
}
