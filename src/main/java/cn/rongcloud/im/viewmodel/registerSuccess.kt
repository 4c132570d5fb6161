/*
 * Stores a successful registration's response data in loginResponse, replacing any earlier value.
 */
package cn.rongcloud.im.viewmodel

import cn.rongcloud.im.model.ApiResponse
import cn.rongcloud.im.server.response.LoginResponse

suspend fun AccountViewModel.registerSuccess(response: ApiResponse<LoginResponse>) {
    loginResponse.value = response.data
}
