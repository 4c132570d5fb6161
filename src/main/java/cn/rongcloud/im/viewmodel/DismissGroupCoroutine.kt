/*
 * Sends a dismiss-group request, and on success hands the same group id to the cleanup handler.
 */
package cn.rongcloud.im.viewmodel

/** 解散群组网络请求*/
internal suspend fun GroupViewModel.sendDismissGroup(groupId:String) {
    val response = groupApi.dismissGroup(groupId)
    executeResponse(response, { dismissGroupOnSuccess(groupId) },
        { dismissGroupOnFailure() })
}
