/*
 * Clears showDialog and exposes the response message through errMsg.
 */
package cn.rongcloud.im.viewmodel

import cn.rongcloud.im.model.ApiResponse

fun AccountViewModel.loginFailure(response: ApiResponse<*>) {
    showDialog.value = false
    errMsg.value = response.message
}
