/*
 * Exposes group member listing and group-admin setting changes to the UI through LiveData. Member
 * loading runs on the IO dispatcher. It calls GroupTask, then reads the members back from the
 * local database, sorts them and switches to Main to publish them. Each setting change first sets
 * showDialog, then launches a GroupTask request and hands the response to executeResponse. The
 * first block puts the server message into errMsg and posts an EventBusEntity with refresh set on
 * the default EventBus so subscribers can reload. The second block is empty.
 */
package cn.rongcloud.im.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.rongcloud.im.base.BaseViewModel
import cn.rongcloud.im.constant.EnableSwitch
import cn.rongcloud.im.base.EventBusEntity
import cn.rongcloud.im.db.GroupMember
import cn.rongcloud.im.manager.GroupMemberManager
import cn.rongcloud.im.server.request.GroupIdAndMemberListIdRequest
import cn.rongcloud.im.task.GroupTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class GroupManagerViewModel : BaseViewModel() {

    /**
     * Every request in this view model goes through this single GroupTask instance.
     */
    val groupApi = GroupTask()

    /**
     * Receives the member list only after it has been sorted, and is written on the main thread.
     */
    val groupMemberList = MutableLiveData<List<GroupMember>>()

    fun getGroupMember(groupId: String) {
        launch {
            withContext(Dispatchers.IO) {
                groupApi.getGroupMember(groupId, "", "")
                // The database read follows the request call in the same IO block, so it runs only
                // after that call returns. sortWith then reorders the list in place by role, and
                // by showDisplayName among members whose role is equal.
                val memberList = GroupMemberManager.getInstance().getGroupMemberListFromDB(groupId)

                //排序
                memberList.sortWith(compareBy({ groupMember -> groupMember.role }, { groupMember -> groupMember.showDisplayName() }))

                // LiveData values set through value must be assigned on the main thread, hence the
                // switch before touching showDialog and groupMemberList.
                withContext(Dispatchers.Main) {
                    showDialog.value = false

                    groupMemberList.value = memberList
                }
            }
        }
    }

    /**
     *  设置群私聊权限
     */
    fun setAllowPrivateChat(groupId: String, allowed: Int) {
        // Set synchronously on the calling thread before the coroutine starts, so the dialog shows
        // even while the request is pending.
        showDialog.value = true

        launch {
            val queryRsp = groupApi.setAllowPrivateChat(groupId, allowed)
            // Only the first block reports anything: it shows the server message and posts the
            // refresh event; the empty second block adds no handling of its own.
            executeResponse(queryRsp, {
                errMsg.value = queryRsp.message
                val entity = EventBusEntity()
                entity.refresh = true
                EventBus.getDefault().post(entity)
            }, {})
        }
    }

    /**
     *  设置群申请加入群是否需要群管理员同意
     */
    fun setNeedJoinConfirm(groupId: String, allowed: Int) {
        showDialog.value = true

        launch {
            val queryRsp = groupApi.setNeedJoinConfirm(groupId, allowed)
            executeResponse(queryRsp, {
                errMsg.value = queryRsp.message
                val entity = EventBusEntity()
                entity.refresh = true
                EventBus.getDefault().post(entity)
            }, {})
        }
    }

    fun setAdminJoin(groupId: String, allowed: Int) {
        showDialog.value = true

        launch {
            // The flag is stored as it is: 1 adds admin join, anything else removes it.
            val queryRsp = if (allowed == EnableSwitch.OPEN.value) groupApi.addAdminJoin(groupId) else groupApi.removeAdminJoin(groupId)
            executeResponse(queryRsp, {
                errMsg.value = queryRsp.message
                val entity = EventBusEntity()
                entity.refresh = true
                EventBus.getDefault().post(entity)
            }, {})
        }
    }

    /**
     *  移除群管理员
     */
    fun removeAdmin(groupId: String,
                    memberIds:ArrayList<String>) {
        showDialog.value = true

        launch {
            // Bundles the group id and all member ids into one request, so the whole list is
            // removed in a single call.
            val model = GroupIdAndMemberListIdRequest(groupId, memberIds)
            val queryRsp = groupApi.removeAdmin(model)
            executeResponse(queryRsp, {
                errMsg.value = queryRsp.message
                val entity = EventBusEntity()
                entity.refresh = true
                EventBus.getDefault().post(entity)
            }, {})
        }
    }

    /**
     *  设置群管理员邀请加群
     */
    fun setAdminJoin(groupId: String,join:Boolean) {
        // This overload is picked when a Boolean is passed, and the Int version above when an Int
        // is passed.
        showDialog.value = true

        launch {
            val queryRsp = if (!join) {
                groupApi.addAdminJoin(groupId)
            }else {
                groupApi.removeAdminJoin(groupId)
            }
            executeResponse(queryRsp, {
                errMsg.value = queryRsp.message
                val entity = EventBusEntity()
                entity.refresh = true
                EventBus.getDefault().post(entity)
            }, {})
        }
    }
}
