/*
 * Adds the given members to group targetId through the group API, waits, then passes the response
 * to executeResponse with two callbacks.
 */
package cn.rongcloud.im.viewmodel

import cn.rongcloud.im.base.EventBusEntity
import cn.rongcloud.im.server.request.GroupIdAndMemberListIdRequest

import kotlinx.coroutines.delay

import org.greenrobot.eventbus.EventBus

class AddGroupMemberCoroutine constructor(
    private val model: SearchViewModel,
    private val targetId: String,
    private val memberIds: ArrayList<String>
) {
    suspend fun execute() {
        val request = GroupIdAndMemberListIdRequest(targetId, memberIds)
        val response = model.groupApi.addGroupMember(request)
        // Suspends for 1500 ms after the response arrives and before it is handled, without
        // blocking the thread.
        delay(1500)
        model.executeResponse(response, {
            model.errMsg.value = response.message
            val event = EventBusEntity().apply {
                // The qualified this is required: inside apply a bare targetId means the event's
                // own field, so it would be assigned to itself.
                targetId = this@AddGroupMemberCoroutine.targetId
                refresh_member = true
            }
            EventBus.getDefault().post(event)
            model.finishPage.value = true
        }, {
            // This callback also copies the response message into errMsg, but posts no event and
            // leaves finishPage unset.
            model.errMsg.value = response.message
        })
    }
}
