/*
 * Fetches a group's info from the server, and on failure falls back to the local database. Both
 * callbacks write into one shared Ref holder. Afterwards the result fills the view model's
 * observable fields, which change only when either source produced data.
 */
package cn.rongcloud.im.viewmodel

import android.text.TextUtils

import cn.rongcloud.im.constant.EnableSwitch
import cn.rongcloud.im.server.response.GroupInfoEntity

import kotlin.jvm.internal.Ref

/** 获取群聊信息*/
internal suspend fun GroupViewModel.sendGetGroupInfo(groupId: String) {
    val response = groupApi.getGroupInfoById(groupId)
    // The holder starts as null, so when neither source yields data the update block is skipped.
    val groupInfoData = Ref.ObjectRef<GroupInfoEntity?>()
    groupInfoData.element = null
    executeResponse(response, {getGroupInfoOnSuccess(response, groupInfoData)}, {getGroupInfoFromDb(groupId, groupInfoData)})
    val data = groupInfoData.element
    if (data != null) {
        groupRole.value = data.currentUserRole
        groupAllowPrivateChat.value = data.allowPrivateChat
        groupInfoResponse.value = data
        groupHeadImage.value = data.portraitUri // 群头像
        groupName.value = data.name // 名字
        allMute.value = (data.isMuted == EnableSwitch.OPEN.value) // 是否开启全体禁言
        if (!TextUtils.isEmpty(data.bulletin)) {
            // An empty bulletin leaves the previous value in place. A non-empty one is shown with
            // "..." appended.
            groupBulletin.value = data.bulletin + "..." //群公告
        }
        // For example, memberCount 5 gives the label 查看群成员（5）.
        groupMemberCount.value = "查看群成员（" + data.memberCount + "）"
    }
}
