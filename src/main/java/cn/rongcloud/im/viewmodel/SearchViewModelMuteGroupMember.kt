/*
 * Asks groupApi to mute the given members of one group and signals success through addMuteResult.
 */
package cn.rongcloud.im.viewmodel

import cn.rongcloud.im.server.request.GroupAddMuteRequest

internal fun SearchViewModel.muteGroupMember(targetId: String, memberIds: ArrayList<String>) {
    launch({
        val requestGroupMute = GroupAddMuteRequest(targetId, memberIds, "0")
        val response = groupApi.muteGroupMember(requestGroupMute)
        executeResponse(response, {
            // Set only on the success branch; the failure callback leaves it unchanged.
            addMuteResult.value = true
        }, {
        })
    })
}
