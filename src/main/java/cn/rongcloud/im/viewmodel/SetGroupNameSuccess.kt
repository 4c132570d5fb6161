/*
 * Copies the response message into errMsg, then posts an EventBusEntity whose targetId is the
 * group id to the default EventBus.
 */
package cn.rongcloud.im.viewmodel

import cn.rongcloud.im.base.EventBusEntity
import cn.rongcloud.im.model.ApiResponse
import org.greenrobot.eventbus.EventBus

internal suspend fun GroupViewModel.setGroupNameSuccess(response: ApiResponse<*>,groupId:String) {
    errMsg.value=response.message
    var entity= EventBusEntity()
    entity.targetId=groupId
    EventBus.getDefault().post(entity)
}
