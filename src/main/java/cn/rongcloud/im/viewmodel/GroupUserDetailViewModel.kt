/*
 * Backs a group member detail screen by loading one member into groupMemberResponse and running
 * friend, kick, mute and blacklist requests through GroupTask and FriendTask. Each action runs
 * inside launch and passes the response to executeResponse with a success block and a failure
 * block. The two toggle methods read the last loaded groupMemberResponse to choose a call, so
 * getGroupMemberInfo should run first. Successful mute and blacklist changes set refreshData,
 * while adding a friend or kicking a member sets finishPage.
 */
package cn.rongcloud.im.viewmodel

import androidx.lifecycle.MutableLiveData

import cn.rongcloud.im.base.BaseViewModel
import cn.rongcloud.im.constant.EnableSwitch
import cn.rongcloud.im.manager.GroupMemberManager
import cn.rongcloud.im.server.request.GroupAddMuteRequest
import cn.rongcloud.im.server.request.GroupIdAndMemberListIdRequest
import cn.rongcloud.im.server.response.GroupMemberEntity
import cn.rongcloud.im.task.FriendTask
import cn.rongcloud.im.task.GroupTask

class GroupUserDetailViewModel : BaseViewModel() {
    val groupApi = GroupTask()
    val friendApi = FriendTask()

    /**
     * Holds the last loaded member, and muteOrCancel and blackAddOrRemove branch on its fields.
     */
    val groupMemberResponse = MutableLiveData<GroupMemberEntity>()
    /**
     * Set to true after a successful mute or blacklist change so observers can reload the member.
     */
    val refreshData = MutableLiveData<Boolean>()


    fun getGroupMemberInfo(groupId: String, memberId: String) {
        launch {
            val response = groupApi.getGroupMemberInfo(groupId, memberId)
            executeResponse(response, {
                groupMemberResponse.value = response.data
            }, {
                // Fall back to the locally stored member when the request fails
                val member = GroupMemberManager.getInstance().getGroupMembersWithUserId(groupId, memberId)
                // Wraps the stored member so observers get the same type as on success.
                groupMemberResponse.value = GroupMemberEntity(member)
            })
        }

    }

    /**
     * On success this shows the server message and closes the page, and on failure it posts
     * nothing from here.
     */
    fun addFriend(friendId: String, source: String, message: String) {
        showDialog.value = true
        launch {
            val response = friendApi.addFriend(friendId, source, message)
            executeResponse(response, {
                errMsg.value = response.message
                finishPage.value = true
            }, {})
        }
    }


    /**
     * memberIds travels with the group id in one request, so a single call can remove several
     * members.
     */
    fun kickGroupMember(targetId: String, memberIds: ArrayList<String>) {
        showDialog.value = true
        launch {
            val request = GroupIdAndMemberListIdRequest(targetId, memberIds)
            val response = groupApi.kickGroupMember(request)
            executeResponse(response, {
                errMsg.value = response.message
                finishPage.value = true
            }, {})
        }
    }

    /**
     * memberIds is one id, wrapped into a one-element list. If no member is loaded yet, the
     * null-safe comparison is false and the cancel-mute branch runs.
     */
    fun muteOrCancel(targetId: String, memberIds: String) {
        if (groupMemberResponse.value?.isMuted == EnableSwitch.CLOSE.value) {
            muteGroupMember(targetId, arrayListOf(memberIds))
        } else {
            cancelMuteGroupMember(targetId, arrayListOf(memberIds))
        }
    }

    fun muteGroupMember(targetId: String, memberIds: ArrayList<String>) {
        showDialog.value = true
        launch {
            val request = GroupAddMuteRequest(targetId, memberIds, "0")
            val response = groupApi.muteGroupMember(request)
            executeResponse(response, {
                errMsg.value = response.message
                refreshData.value = true
            }, {})
        }
    }

    fun cancelMuteGroupMember(targetId: String, memberIds: ArrayList<String>) {
        showDialog.value = true
        launch {
            val request = GroupAddMuteRequest(targetId, memberIds, "0")
            val response = groupApi.cancelMuteGroupMember(request)
            executeResponse(response, {
                errMsg.value = response.message
                refreshData.value = true
            }, {})
        }
    }

    fun blackAddOrRemove(friendId: String) {
        // Only inBlacklist equal to 0 adds the user to the blacklist; null data or any other value
        // removes them instead.
        if (groupMemberResponse.value?.inBlacklist == 0) {
            addBlack(friendId)
        } else {
            removeBlack(friendId)
        }
    }

    fun addBlack(friendId: String) {
        showDialog.value = true
        launch {
            val response = friendApi.addBlack(friendId)
            executeResponse(response, {
                errMsg.value = response.message
                refreshData.value = true
            }, {})
        }
    }

    fun removeBlack(friendId: String) {
        showDialog.value = true
        launch {
            val response = friendApi.removeBlack(friendId)
            executeResponse(response, {
                errMsg.value = response.message
                refreshData.value = true
            }, {})
        }
    }


}
