/*
 * Saves a remark name typed into etDisplayName, either as a member's display name inside a group
 * or as a friend's display name. Each save checks the name, raises the loading dialog, and sends
 * the request through launch and executeResponse. On success it shows the returned message, posts
 * an EventBusEntity so listening screens refresh, and closes the page.
 */
package cn.rongcloud.im.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cn.rongcloud.im.SealAppContext
import cn.rongcloud.im.base.BaseViewModel
import cn.rongcloud.im.base.EventBusEntity
import cn.rongcloud.im.task.FriendTask
import cn.rongcloud.im.task.GroupTask
import org.greenrobot.eventbus.EventBus

class NoteInfoViewModel : BaseViewModel() {
    val groupApi = GroupTask()
    val friendApi = FriendTask()
    /**
     * Both save methods read this value, so it must be set first; a null or empty value stops the
     * save with an error message.
     */
    val etDisplayName = MutableLiveData<String>()

    fun setGroupDisplayName(groupId: String, memberId: String) {
        if (TextUtils.isEmpty(etDisplayName.value)) {
            //请输入备注名
            errMsg.value = "请输入备注名"
            return
        }
        showDialog.value = true
        launch({
            executeResponse(groupApi.setGroupsDisplayName(groupId, memberId, etDisplayName.value!!), {
                errMsg.value = it.message
                val event = EventBusEntity()
                event.refresh_member = true
                EventBus.getDefault().post(event)
                // Group saves also write the new name into the app-wide group user info cache.
                SealAppContext.getInstance().updateGroupUserInfoCache(groupId, memberId, etDisplayName.value!!)
                finishPage.value = true

            }, {
            })
        })
    }

    fun setFriendDisplayName(memberId: String) {
        if (TextUtils.isEmpty(etDisplayName.value)) {
            //请输入备注名
            errMsg.value = "请输入备注名"
            return
        }
        showDialog.value = true
        launch({
            executeResponse(friendApi.setFriendDisplayName(memberId, etDisplayName.value!!), {
                errMsg.value = it.message
                val event = EventBusEntity()
                // The friend event carries targetId to name the changed friend, while the group
                // event sets refresh_member instead.
                event.targetId = memberId
                EventBus.getDefault().post(event)
                finishPage.value = true
            }, {
            })
        })
    }
}
