/*
 * Makes the given members admins of group targetId through the group API, then passes the response
 * to executeResponse.
 */
package cn.rongcloud.im.viewmodel

import cn.rongcloud.im.base.EventBusEntity
import cn.rongcloud.im.server.request.GroupIdAndMemberListIdRequest

import org.greenrobot.eventbus.EventBus

class AddGroupManagerCoroutine constructor(
    private val model: SearchViewModel,
    private val targetId: String,
    private val memberIds: ArrayList<String>
) {
    suspend fun execute() {
        val addGroupManagerRequest = GroupIdAndMemberListIdRequest(targetId,memberIds)
        val addGroupManagerResponse = model.groupApi.setAdmin(addGroupManagerRequest)
        // The first callback copies the response message into errMsg, posts an EventBus event
        // flagged refresh_member for targetId, and sets finishPage to true; the second callback
        // does nothing.
        model.executeResponse(addGroupManagerResponse,{
            model.errMsg.value=addGroupManagerResponse.message
            val refreshGroupInfoEvent = EventBusEntity()
            refreshGroupInfoEvent.targetId=targetId
            refreshGroupInfoEvent.refresh_member = true
            EventBus.getDefault().post(refreshGroupInfoEvent)
            model.finishPage.value=true
        },{})
    }
}
