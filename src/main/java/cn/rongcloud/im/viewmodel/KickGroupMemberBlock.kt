/*
 * Requests removal of memberIds from group targetId; executeResponse receives a block that puts
 * the response message in errMsg, and an empty block.
 */
package cn.rongcloud.im.viewmodel

import cn.rongcloud.im.server.request.GroupIdAndMemberListIdRequest

private suspend fun GroupViewModel.kickGroupMemberBlock(
    targetId: String,
    memberIds: java.util.ArrayList<String>
) {
    val response =
        groupApi.kickGroupMember(GroupIdAndMemberListIdRequest(targetId, memberIds))
    executeResponse(response, {
        errMsg.value = response.message
    }, {

    })
}
