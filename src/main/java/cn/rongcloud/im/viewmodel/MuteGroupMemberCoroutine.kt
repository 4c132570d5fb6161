package cn.rongcloud.im.viewmodel

import cn.rongcloud.im.server.request.GroupAddMuteRequest

internal suspend fun GroupViewModel.muteGroupMemberCoroutine(
    targetId: String,
    memberIds: ArrayList<String>
) {
    val request = GroupAddMuteRequest(
        targetId,
        memberIds,
        "0"
    )
    val response = groupApi.muteGroupMember(request)
    // The "0" is passed through unchanged as the request's third field. Both outcome handlers
    // receive this view model, and the success handler also receives the response.
    executeResponse(response, muteGroupMemberSuccess(this, response), muteGroupMemberFailure(this))
}
