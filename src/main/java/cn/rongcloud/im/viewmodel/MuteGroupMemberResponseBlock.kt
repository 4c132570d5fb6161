/*
 * Copies the given response's message into the view model's errMsg value.
 */
package cn.rongcloud.im.viewmodel

import cn.rongcloud.im.model.ApiResponse

private suspend fun GroupViewModel.muteGroupMemberResponseBlock(response: ApiResponse<Any>) {
    errMsg.value = response.message
}
