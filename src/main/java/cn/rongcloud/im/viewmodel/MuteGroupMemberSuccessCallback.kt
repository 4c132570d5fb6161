/*
 * Shows the response message, tells EventBus subscribers to reload the target group's members,
 * then flags the page to close.
 */
package cn.rongcloud.im.viewmodel

import cn.rongcloud.im.base.EventBusEntity
import cn.rongcloud.im.model.ApiResponse
import org.greenrobot.eventbus.EventBus

fun SearchViewModel.muteGroupMemberSuccess(targetId: String, response: ApiResponse<*>) {
    errMsg.value = response.message
    //刷新成员
    val eBean = EventBusEntity()
    eBean.targetId = targetId
    eBean.refresh_member = true
    EventBus.getDefault().post(eBean)
    finishPage.value = true
}
