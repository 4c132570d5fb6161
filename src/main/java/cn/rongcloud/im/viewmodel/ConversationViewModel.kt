/*
 * Fills the conversation screen's LiveData from the local database alone. The name passed in wins
 * for the title. A group conversation also starts a background fetch of its members.
 */
package cn.rongcloud.im.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cn.rongcloud.im.base.BaseViewModel
import cn.rongcloud.im.manager.FriendManager
import cn.rongcloud.im.manager.GroupManager
import cn.rongcloud.im.task.GroupTask
import io.rong.imlib.model.Conversation

/**
 * 会话界面：标题、头像、群公告与右侧按钮；群聊打开时把群成员存进本地库
 */
class ConversationViewModel : BaseViewModel() {
    val title = MutableLiveData<String>()
    val title2 = MutableLiveData<String>()
    val headImage = MutableLiveData<String>()
    val groupBulletin = MutableLiveData<String>()
    val showRightBtn = MutableLiveData<Boolean>()

    /**
     * 标题用打开会话时给的名字（没有时用本地库里的群名或好友名），头像和群公告取自本地库
     */
    fun initConversation(type: Conversation.ConversationType, targetId: String, name: String?) {
        // Set first, possibly to null; a database name replaces it only when this name is empty.
        title.value = name
        if (type == Conversation.ConversationType.GROUP) {
            // If the group is not in the local database, the title stays as passed, and headImage
            // and groupBulletin keep their old values.
            GroupManager.getInstance().getGroupsInfoFromDB(targetId)?.let {
                if (TextUtils.isEmpty(name)) title.value = it.name
                headImage.value = it.portraitUri
                groupBulletin.value = it.bulletin
            }
            // the group's members into the local database (the red packet form counts them there)
            launch { GroupTask().getGroupMember(targetId) }
        } else {
            FriendManager.getInstance().getFriendByIdFormDB(targetId)?.let {
                if (TextUtils.isEmpty(name)) title.value = it.displayNameOrNickName
                // portraitUri is a Uri, so it is turned into a string; a null Uri leaves headImage
                // null.
                headImage.value = it.portraitUri?.toString()
            }
        }
        // Set to true for both group and private conversations, whether or not the lookups found
        // anything.
        showRightBtn.value = true
    }
}
