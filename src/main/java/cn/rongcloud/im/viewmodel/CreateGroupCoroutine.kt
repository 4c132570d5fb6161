/*
 * Sends a create-group request with the name, member ids and image URL, then passes the response
 * to executeResponse with success and failure callbacks.
 */
package cn.rongcloud.im.viewmodel

import cn.rongcloud.im.server.request.CreateGroupRequest

/** 创建群组网络请求*/
internal suspend fun GroupViewModel.sendCreateGroup(name: String, memberIds: ArrayList<String>, imageUrl:String) {
    val response = groupApi.createGroup(CreateGroupRequest(name, memberIds, imageUrl))
    executeResponse(response, { createGroupOnSuccess(response, imageUrl) },
        { createGroupOnFailure() })
}
