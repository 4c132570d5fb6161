/*
 * Holds the state of a user's detail screen: the fetched user info, and the pinned and
 * do-not-disturb flags of the private conversation with that user. Server calls go through
 * friendApi inside launch, and each passes executeResponse a block that updates state from the
 * response. Blacklist changes re-fetch the user info, so userInfoResponse is what blackAddOrRemove
 * reads the next time. The conversation flags come from callbacks of the IM SDK and change only in
 * onSuccess. Every onError is empty, so a failed call leaves the LiveData as it was.
 */
package cn.rongcloud.im.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.rongcloud.im.base.BaseViewModel
import cn.rongcloud.im.manager.FriendManager
import cn.rongcloud.im.server.response.UserInfoEntity
import cn.rongcloud.im.task.FriendTask
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

/**
 * 用户详情
 */
class UserDetailViewModel : BaseViewModel() {
    val friendApi = FriendTask()
    val userInfoResponse = MutableLiveData<UserInfoEntity>()
    // 会话置顶、消息免打扰
    val conversationTop = MutableLiveData<Boolean>()
    val conversationNotification = MutableLiveData<Boolean>()

    fun getUserInfo(userId: String) {
        launch {
            val response = friendApi.getUserInfoById(userId)
            executeResponse(response, { userInfoResponse.value = response.data })
        }
    }

    fun blackAddOrRemove(friendId: String) {
        // Only an isInBlacklist of exactly 0 adds. A value of 1, any other value, or no user info
        // loaded yet (null) takes the remove branch, so getUserInfo should have filled
        // userInfoResponse first.
        if (userInfoResponse.value?.isInBlacklist == 0) {
            addBlack(friendId)
        } else {
            removeBlack(friendId)
        }
    }

    fun addBlack(friendId: String) {
        showDialog.value = true
        launch {
            val response = friendApi.addBlack(friendId)
            // Re-fetches the user, so userInfoResponse reflects the new blacklist state and the
            // next blackAddOrRemove call goes the other way.
            executeResponse(response, { getUserInfo(friendId) })
        }
    }

    fun removeBlack(friendId: String) {
        showDialog.value = true
        launch {
            val response = friendApi.removeBlack(friendId)
            executeResponse(response, { getUserInfo(friendId) })
        }
    }

    /**
     * 删除好友，成功后从本地好友中删除并关闭页面
     */
    fun deleteFriend(friendId: String) {
        showDialog.value = true
        launch {
            val response = friendApi.delFriend(friendId)
            executeResponse(response, {
                // Also drops the friend from the local database, so lists read from it no longer
                // show them before finishPage closes the screen.
                FriendManager.getInstance().delFriendFormDB(friendId)
                finishPage.value = true
            })
        }
    }

    fun initConversationData(userId: String) {
        RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, userId,
            object : RongIMClient.ResultCallback<Conversation?>() {
                override fun onSuccess(conversation: Conversation?) {
                    // A missing conversation (null) counts as not pinned.
                    conversationTop.value = conversation != null && conversation.isTop
                }

                override fun onError(e: RongIMClient.ErrorCode) {
                }
            })
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.PRIVATE, userId,
            object : RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus?>() {
                override fun onSuccess(status: Conversation.ConversationNotificationStatus?) {
                    // Only DO_NOT_DISTURB maps to true; NOTIFY or null give false.
                    conversationNotification.value = status == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
                }

                override fun onError(e: RongIMClient.ErrorCode) {
                }
            })
    }

    fun setConversationTop(userId: String, top: Boolean) {
        RongIM.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, userId, top,
            object : RongIMClient.ResultCallback<Boolean>() {
                override fun onSuccess(done: Boolean?) {
                    // Stores the requested value rather than the callback's argument, so the flag
                    // follows what was asked once the SDK reports success.
                    conversationTop.value = top
                }

                override fun onError(e: RongIMClient.ErrorCode) {
                }
            })
    }

    fun setConversationNotification(userId: String, doNotDisturb: Boolean) {
        val status = if (doNotDisturb) Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
        else Conversation.ConversationNotificationStatus.NOTIFY
        RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE, userId, status,
            object : RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                override fun onSuccess(s: Conversation.ConversationNotificationStatus?) {
                    conversationNotification.value = doNotDisturb
                }

                override fun onError(e: RongIMClient.ErrorCode) {
                }
            })
    }

    fun clearMessages(userId: String) {
        RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, userId,
            object : RongIMClient.ResultCallback<Boolean>() {
                override fun onSuccess(done: Boolean?) {
                    // Reuses errMsg to carry the success text to the screen.
                    errMsg.value = "清除成功"
                }

                override fun onError(e: RongIMClient.ErrorCode) {
                }
            })
    }
}
