/*
 * Copies the response's message into the view model's errMsg field.
 */
package cn.rongcloud.im.viewmodel

import cn.rongcloud.im.model.ApiResponse

suspend fun AccountViewModel.setAllowAddBySuccess(response: ApiResponse<*>) {
    errMsg.value = response.message
}
