/*
 * Holds the LiveData state behind the group screens and runs the group requests that fill it. Most
 * actions set showDialog, start a coroutine through the base class's launch, call GroupTask and
 * pass the response to executeResponse. Only the success lambda writes a LiveData field, so a
 * failed call leaves earlier values in place. Creating a group and reading the group list also go
 * through the GroupManager singleton. cleanGroup and initGroupData use RongIM callbacks directly
 * instead of coroutines.
 */
package cn.rongcloud.im.viewmodel

import androidx.lifecycle.MutableLiveData

import cn.rongcloud.im.base.BaseViewModel
import cn.rongcloud.im.base.EventBusEntity
import cn.rongcloud.im.constant.GroupRole
import cn.rongcloud.im.db.GroupMember
import cn.rongcloud.im.db.Groups
import cn.rongcloud.im.manager.GroupManager
import cn.rongcloud.im.model.ApiResponse
import cn.rongcloud.im.server.response.CreateGroupResponse
import cn.rongcloud.im.server.response.GroupInfoEntity
import cn.rongcloud.im.task.GroupTask

import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

import org.greenrobot.eventbus.EventBus

class GroupViewModel : BaseViewModel() {
    /**
     * Every server call in this class goes through this one GroupTask instance, and the result is
     * read as response.data inside executeResponse.
     */
    val groupApi = GroupTask()
    /**
     * The screens observe these fields. Each one changes only when a matching request succeeds or
     * a RongIM callback returns.
     */
    val createSuccess = MutableLiveData<CreateGroupResponse>()
    val groupInfoResponse = MutableLiveData<GroupInfoEntity>()
    val groupMemberList = MutableLiveData<List<GroupMember>>()
    val groupList = MutableLiveData<List<Groups>>()
    val searchText = MutableLiveData<String>()
    val groupMemberCount = MutableLiveData<String>()
    val groupName = MutableLiveData<String>()
    val groupHeadImage = MutableLiveData<String>()
    val groupBulletin = MutableLiveData<String>()
    val groupTop = MutableLiveData<Boolean>()
    val groupNotification = MutableLiveData<Boolean>()
    val dismissGroup = MutableLiveData<Boolean>()
    val quitGroup = MutableLiveData<Boolean>()
    val allMute = MutableLiveData<Boolean>()
    val groupRole = MutableLiveData<Int>()
    val groupAllowPrivateChat = MutableLiveData<Int>()

    /**
     * The block finishes almost at once, because getGroupInfo and getGroupMember each launch their
     * own coroutine. The info and member requests therefore run concurrently, and neither waits
     * for the other.
     */
    fun initGroupDetail(groupId: String) {
        showDialog.value = true
        launch(
            block = {
                getGroupInfo(groupId)
                getGroupMember(groupId)
            }
        )
    }


    /**
     * On success, response.data replaces the whole member list. The error lambda is empty, so the
     * list keeps its previous value when a request fails.
     */
    fun getGroupMember(groupId: String) {
        showDialog.value = true
        launch(
            block = {
                val response = groupApi.getGroupMember(groupId)
                executeResponse(response,
                    success = {
                        groupMemberList.value = response.data
                    },
                    error = {
                    })
            })
    }

    fun getGroupInfo(groupId: String) {
        launch(
            block = {
                sendGetGroupInfo(groupId)
            })
    }

    fun createGroup(name: String, memberIds: ArrayList<String>, imageUrl: String) {
        showDialog.value = true
        launch(
            block = {
                sendCreateGroup(name, memberIds, imageUrl)
            })
    }

    /**
     * Does nothing when response.data is null. The group is added to GroupManager with the OWNER
     * role before createSuccess is posted, so an observer reacting to createSuccess already finds
     * the group there. The success text is sent through errMsg, the same channel used for
     * messages.
     */
    internal fun createGroupOnSuccess(response: ApiResponse<CreateGroupResponse>, imageUrl: String) {
        val data = response.data
        data?.let {
            GroupManager.getInstance().addGroup(
                Groups(
                    data.groupId,
                    data.name,
                    imageUrl,
                    GroupRole.OWNER.value
                )
            )
            errMsg.value = "群组创建成功"
            createSuccess.value = data
        }
    }

    /**
     * On success, groupHeadImage is set to the portraitUri that was passed in, not to a value read
     * back from the response.
     */
    fun setGroupPortraitUri(groupId: String, portraitUri: String) {
        showDialog.value = true
        launch(
            block = {
                val response = groupApi.setGroupPortraitUri(groupId, portraitUri)
                executeResponse(response,
                    success = {
                        groupHeadImage.value = portraitUri
                    },
                    error = {
                    })
            })
    }

    /**
     * allMute turns false only after the server accepts the request. A failure keeps the old flag.
     */
    fun cancelGroupAllMute(groupId: String) {
        showDialog.value = true
        launch(
            block = {
                val response = groupApi.cancelGroupAllMute(groupId)
                executeResponse(response,
                    success = {
                        allMute.value = false
                    },
                    error = {
                    })
            })
    }

    /**
     * Mirrors cancelGroupAllMute: allMute turns true only on success.
     */
    fun setAllMute(groupId: String) {
        showDialog.value = true
        launch(
            block = {
                val response = groupApi.setAllMute(groupId)
                executeResponse(response,
                    success = {
                        allMute.value = true
                    },
                    error = {
                    })
            })
    }

    /**
     * On success, groupName is set to the requested name instead of a name returned by the server.
     */
    fun setGroupName(groupId: String, name: String) {
        showDialog.value = true
        launch(
            block = {
                val response = groupApi.setGroupName(groupId, name)
                executeResponse(response,
                    success = {
                        groupName.value = name
                    },
                    error = {
                    })
            })
    }

    fun dismissGroup(groupId: String) {
        showDialog.value = true
        launch(
            block = {
                sendDismissGroup(groupId)
            })
    }

    fun quitGroup(groupId: String) {
        showDialog.value = true
        launch(
            block = {
                quitGroupCoroutine(groupId)
            })
    }

    /**
     * The return value of cacheGroupList is ignored. Once the call returns, the list is read from
     * GroupManager.groups, and showDialog is cleared here directly because executeResponse is not
     * used.
     */
    fun getAllGroupList() {
        showDialog.value = true
        launch(
            block = {

                groupApi.cacheGroupList("", "")
                showDialog.value = false;
                groupList.value = GroupManager.getInstance().groups
            }
        )
    }

    /**
     * After a successful kick, getGroupMember reloads the members, so groupMemberList reflects the
     * removal. That reload sets showDialog again and runs in its own coroutine.
     */
    fun kickGroupMember(targetId: String, memberIds: ArrayList<String>) {
        showDialog.value = true
        launch(
            block = {
                val response = groupApi.kickGroupMember(targetId, memberIds)
                executeResponse(response,
                    success = {
                        getGroupMember(targetId)
                    },
                    error = {
                    })
            })
    }

    /**
     * On success, no LiveData is updated, so callers get no signal that the members were muted.
     */
    fun muteGroupMember(targetId: String, memberIds: ArrayList<String>) {
        showDialog.value = true
        launch(
            block = {
                val response = groupApi.muteGroupMember(targetId, memberIds)
                executeResponse(response,
                    success = {
                    },
                    error = {
                    })
            })
    }

    /**
     * Chains three steps: fetch the conversation, clear its messages, then post an EventBusEntity
     * with finish set and remove the conversation. The fetched Conversation is not inspected, so
     * clearing goes ahead even when it is null. An error at either callback stops the chain
     * silently.
     */
    fun cleanGroup(mGroupId: String) {
        RongIM.getInstance().getConversation(
            Conversation.ConversationType.GROUP,
            mGroupId,
            object : RongIMClient.ResultCallback<Conversation>() {
                override fun onSuccess(conversation: Conversation?) {
                    RongIM.getInstance().clearMessages(
                        Conversation.ConversationType.GROUP,
                        mGroupId,
                        object : RongIMClient.ResultCallback<Boolean>() {
                            override fun onSuccess(aBoolean: Boolean?) {
                                // The event carries finish = true and the group id, so subscribers
                                // can tell which group's screen it concerns.
                                val eventBusEntity = EventBusEntity()
                                eventBusEntity.finish = true
                                eventBusEntity.targetId = mGroupId
                                EventBus.getDefault().post(eventBusEntity)
                                RongIM.getInstance().removeConversation(
                                    Conversation.ConversationType.GROUP,
                                    mGroupId,
                                    null
                                )
                            }

                            override fun onError(e: RongIMClient.ErrorCode) {

                            }
                        }
                    )
                }

                override fun onError(e: RongIMClient.ErrorCode) {

                }
            }
        )

    }

    /**
     * Sends two independent RongIM requests whose results can arrive in either order, each writing
     * only its own field.
     */
    fun initGroupData(mGroupId: String) {
        RongIM.getInstance()
            .getConversation(Conversation.ConversationType.GROUP, mGroupId, object :
                RongIMClient.ResultCallback<Conversation?>() {
                override fun onSuccess(conversation: Conversation?) {
                    // A null conversation leaves groupTop unchanged rather than setting it to
                    // false.
                    if (conversation != null) {
                        groupTop.value = conversation.isTop
                    }
                }

                override fun onError(errorCode: RongIMClient.ErrorCode) {
                }
            })

        RongIM.getInstance()
            .getConversationNotificationStatus(
                Conversation.ConversationType.GROUP, mGroupId,
                object : RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus?>() {
                    override fun onSuccess(conversationNotificationStatus: Conversation.ConversationNotificationStatus?) {
                        if (conversationNotificationStatus != null) {
                            // Only DO_NOT_DISTURB maps to true. Any other status maps to false.
                            groupNotification.value = conversationNotificationStatus === Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
                        }
                    }

                    override fun onError(errorCode: RongIMClient.ErrorCode) {
                    }
                })
    }
}
