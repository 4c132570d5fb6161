package cn.rongcloud.im.viewmodel

import cn.rongcloud.im.server.request.GroupAddMuteRequest

internal suspend fun SearchViewModel.muteGroupMemberCoroutine(
    targetId: String,
    memberIds: ArrayList<String>
) {
    val request = GroupAddMuteRequest(
        targetId,
        memberIds,
        "0"
    )
    val response = groupApi.muteGroupMember(request)
    // The "0" is passed through unchanged as the request's third field. The success handler
    // receives the target id and the response.
    executeResponse(response, { muteGroupMemberSuccess(targetId, response) }, { muteGroupMemberFailure() })
}
