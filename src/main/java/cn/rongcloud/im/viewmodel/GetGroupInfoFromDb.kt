/*
 * Fallback for group info: looks the group up in the local database and, if found, stores it as a
 * GroupInfoEntity in the holder.
 */
package cn.rongcloud.im.viewmodel

import cn.rongcloud.im.manager.GroupManager
import cn.rongcloud.im.server.response.GroupInfoEntity

import kotlin.jvm.internal.Ref

internal suspend fun GroupViewModel.getGroupInfoFromDb(
    groupId: String, groupInfoData: Ref.ObjectRef<GroupInfoEntity?>
) {
    val groupsInfoFromDB = GroupManager.getInstance().getGroupsInfoFromDB(groupId)
    if (groupsInfoFromDB != null) groupInfoData.element = GroupInfoEntity(groupsInfoFromDB)
}
