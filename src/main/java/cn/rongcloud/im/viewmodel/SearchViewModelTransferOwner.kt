/*
 * Hands group ownership to another user through groupApi. On success it shows the server message,
 * broadcasts an EventBus event and closes the page.
 */
package cn.rongcloud.im.viewmodel

import cn.rongcloud.im.base.EventBusEntity

import org.greenrobot.eventbus.EventBus

internal fun SearchViewModel.transferOwnerRequest(groupId: String, userId: String) {
    launch({
        val response = groupApi.transferGroup(groupId, userId)
        executeResponse(response, {
            errMsg.value = response.message
            //转让成功，发送广播更新群信息 和成员列表
            val eventBusEntity=EventBusEntity()
            eventBusEntity.targetId=groupId //群id
            eventBusEntity.refresh_member=true
            eventBusEntity.transfer=true
            EventBus.getDefault().post(eventBusEntity)
            // Set after posting, so the event goes out before the page is told to finish.
            finishPage.value = true
        }, {
        })
    })
}
