/*
 * Loads a group's members on the IO dispatcher: it calls groupApi, reads the group's members from
 * the local database, then publishes the sorted list on Main.
 */
package cn.rongcloud.im.viewmodel

import cn.rongcloud.im.manager.GroupMemberManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun GroupViewModel.getGroupMemberBlock(groupId: String) {
    withContext(Dispatchers.IO) {
        getGroupMemberIoBlock(groupId)
    }
}

private suspend fun GroupViewModel.getGroupMemberIoBlock(groupId:String) {
    groupApi.getGroupMember(groupId, "", "")
    val list =  GroupMemberManager.getInstance().getGroupMemberListFromDB(groupId)
    // Sorts by role first, with joinTime breaking ties.
    list.sortWith(
        compareBy(
            { it.role },
            { it.joinTime }))
    withContext(Dispatchers.Main) {
        showDialog.value = false
        groupMemberList.value = list
    }
}
