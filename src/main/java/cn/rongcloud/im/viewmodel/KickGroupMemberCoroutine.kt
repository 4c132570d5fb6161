/*
 * Asks the group API to remove the listed members from a group, then lets executeResponse run a
 * block that shows the server message, broadcasts a member refresh and closes the page.
 */
package cn.rongcloud.im.viewmodel

import cn.rongcloud.im.base.EventBusEntity
import cn.rongcloud.im.server.request.GroupIdAndMemberListIdRequest
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

suspend fun SearchViewModel.kickGroupMemberRequest(targetId: String, memberIds: ArrayList<String>) {
    val request = GroupIdAndMemberListIdRequest(targetId, memberIds)
    val response = groupApi.kickGroupMember(request)
    // Waits 1.5 seconds before the response is handled.
    delay(1500)
    executeResponse(response, {
        errMsg.value = response.message
        val eBean = EventBusEntity()
        eBean.targetId = targetId
        eBean.refresh_member = true
        EventBus.getDefault().post(eBean)
        finishPage.value = true
    }, {
    })
}
