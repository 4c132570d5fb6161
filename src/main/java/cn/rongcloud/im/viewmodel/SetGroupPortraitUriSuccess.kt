/*
 * Handles a successful portrait update by posting an EventBusEntity that holds the group id on the
 * default EventBus, then copying the response message into the view model's errMsg.
 */
package cn.rongcloud.im.viewmodel

import cn.rongcloud.im.base.EventBusEntity
import cn.rongcloud.im.model.ApiResponse
import org.greenrobot.eventbus.EventBus

internal class SetGroupPortraitUriSuccess(private val viewModel: GroupViewModel,
                                          private val groupId: String,private val response: ApiResponse<*>) {
    suspend fun execute() {
        val eventBusEntity = EventBusEntity()
        eventBusEntity.targetId = groupId
        EventBus.getDefault().post(eventBusEntity)
        viewModel.errMsg.value = response.message
    }
}
