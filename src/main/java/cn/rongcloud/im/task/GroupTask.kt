/*
 * Suspending calls to the group endpoints of AppService, each awaited through BaseNetwork's await
 * and returned as an ApiResponse. Two calls also write locally. The three-argument getGroupMember
 * stores the members not marked deleted through GroupMemberManager, and cacheGroupList replaces
 * the groups table with the groups not marked deleted. The one-argument getGroupMember runs the
 * three-argument one first and then reads the members back from the database, so its callers get
 * stored rows rather than server entities. The kick and mute overloads that take an id list build
 * the request objects and pass them to the request-taking versions.
 */
package cn.rongcloud.im.task

import android.net.Uri
import cn.rongcloud.im.db.DBManager
import cn.rongcloud.im.db.GroupMember
import cn.rongcloud.im.db.Groups
import cn.rongcloud.im.manager.GroupMemberManager
import cn.rongcloud.im.model.ApiResponse
import cn.rongcloud.im.net.BaseNetwork
import cn.rongcloud.im.net.ServiceCreator
import cn.rongcloud.im.net.service.AppService
import cn.rongcloud.im.server.pinyin.CharacterParser
import cn.rongcloud.im.server.request.CreateGroupRequest
import cn.rongcloud.im.server.request.GroupAddMuteRequest
import cn.rongcloud.im.server.request.GroupIdAndMemberListIdRequest
import cn.rongcloud.im.server.response.CreateGroupResponse
import cn.rongcloud.im.server.response.GroupInfoEntity
import cn.rongcloud.im.server.response.GroupListCacheResponse
import cn.rongcloud.im.server.response.GroupMemberCacheResponse
import cn.rongcloud.im.server.response.GroupMemberEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GroupTask : BaseNetwork() {

    /**
     * One service proxy is created for each GroupTask instance and used by all of its calls.
     */
    private val appService = ServiceCreator.create(AppService::class.java)

    /**
     * 群成员列表，取回后替换本地数据库中该群的成员
     */
    suspend fun getGroupMember(groupId: String): ApiResponse<List<GroupMember>> {
        // Both paging arguments are passed as empty strings.
        val response = getGroupMember(groupId, "", "")
        // When the server returned data, the result is the group's member list read from the
        // database after the refresh. When data is null, the result's data is null but the code
        // and message are kept. If data exists but its list is null, nothing is refreshed, yet the
        // database list is still read and returned.
        return ApiResponse(response.data?.let { GroupMemberManager.getInstance().getGroupMemberListFromDB(groupId) },
            response.code, response.message)
    }

    suspend fun getGroupMember(groupId: String, over: String, lastId: String): ApiResponse<GroupMemberCacheResponse> {
        // apply returns the server response itself after the members are stored.
        return await(appService.getGroupMember(groupId, "", over, lastId)).apply {
            data?.list?.let { list ->
                val parser = CharacterParser.getInstance()
                // Only entries with isDeleted == 0 become rows. Example: five entries with two
                // marked deleted give three rows. A null portrait becomes Uri.parse(""), and null
                // names are spelled from "".
                val members = list.filter { it.isDeleted == 0 }.map {
                    GroupMember(null, groupId, it.memberId, it.nickname, Uri.parse(it.portraitUri ?: ""), it.displayName,
                        parser.getSpelling(it.nickname ?: ""), parser.getSpelling(it.displayName ?: ""), it.role,
                        it.isMuted, it.onlineStatus, it.offlineStr, it.createdAt)
                }
                withContext(Dispatchers.IO) {
                    // Storing runs on the IO dispatcher and completes before this call returns, so
                    // the read-back in the one-argument overload sees it.
                    GroupMemberManager.getInstance().refreshGroupMemberList(groupId, members)
                }
            }
        }
    }

    /**
     * 我的群组，取回后替换本地数据库中的群组
     */
    suspend fun cacheGroupList(over: String, lastId: String): ApiResponse<GroupListCacheResponse> {
        // The first argument to getGroupsList is passed as an empty string.
        return await(appService.getGroupsList("", over, lastId)).apply {
            data?.list?.let { list ->
                val groups = list.filter { it.isDeleted == 0 }.map {
                    Groups(it.groupId, it.name, it.portraitUri, it.currentUserRole, it.bulletin, it.allowPrivateChat)
                }
                withContext(Dispatchers.IO) {
                    DBManager.getInstance().daoSession.groupsDao.run {
                        // Clearing first means the table holds only this reply's non-deleted
                        // groups. If every group is marked deleted, the table ends up empty.
                        deleteAll()
                        insertOrReplaceInTx(groups)
                    }
                }
            }
        }
    }

    suspend fun getGroupInfoById(groupId: String): ApiResponse<GroupInfoEntity> {
        return await(appService.getGroupInfoById(groupId))
    }

    suspend fun getGroupMemberInfo(groupId: String, memberId: String): ApiResponse<GroupMemberEntity> {
        // Calls the endpoint as it is named in AppService, getSingerMemberWithGroup.
        return await(appService.getSingerMemberWithGroup(groupId, memberId))
    }

    suspend fun createGroup(request: CreateGroupRequest): ApiResponse<CreateGroupResponse> {
        return await(appService.createGroup(request))
    }

    suspend fun kickGroupMember(groupId: String, memberIds: ArrayList<String>): ApiResponse<String> {
        // Overload resolution tells this version apart from the one that takes a ready request by
        // its parameter types; this one wraps the id and the list and delegates.
        return kickGroupMember(GroupIdAndMemberListIdRequest(groupId, memberIds))
    }

    suspend fun muteGroupMember(groupId: String, memberIds: ArrayList<String>): ApiResponse<String> {
        // Builds the mute request with a fixed third value of "0" and delegates to the
        // request-taking version.
        return muteGroupMember(GroupAddMuteRequest(groupId, memberIds, "0"))
    }

    suspend fun setAdmin(request: GroupIdAndMemberListIdRequest): ApiResponse<GroupIdAndMemberListIdRequest> {
        // The typed data of this response is the request type, not a string.
        return await(appService.setAdmin(request))
    }

    suspend fun setGroupPortraitUri(groupId: String, portraitUri: String): ApiResponse<String> {
        return await(appService.setGroupPortraitUri(groupId, portraitUri))
    }

    suspend fun cancelGroupAllMute(groupId: String): ApiResponse<String> {
        return await(appService.cancelGroupAllMute(groupId))
    }

    suspend fun setAllMute(groupId: String): ApiResponse<String> {
        return await(appService.setAllMute(groupId))
    }

    suspend fun setGroupName(groupId: String, name: String): ApiResponse<String> {
        return await(appService.setGroupName(groupId, name))
    }

    suspend fun dismissGroup(groupId: String): ApiResponse<String> {
        return await(appService.dismissGroup(groupId))
    }

    suspend fun quitGroup(groupId: String): ApiResponse<String> {
        return await(appService.quitGroup(groupId))
    }

    suspend fun transferGroup(groupId: String, userId: String): ApiResponse<String> {
        return await(appService.transferGroup(groupId, userId))
    }

    suspend fun setAllowPrivateChat(groupId: String, allowed: Int): ApiResponse<String> {
        // The flag is passed through unchanged; no range check is made here.
        return await(appService.setAllowPrivateChat(groupId, allowed))
    }

    suspend fun setNeedJoinConfirm(groupId: String, allowed: Int): ApiResponse<String> {
        // The flag is passed through unchanged; no range check is made here.
        return await(appService.setNeedJoinConfirm(groupId, allowed))
    }

    suspend fun addAdminJoin(groupId: String): ApiResponse<String> {
        return await(appService.addAdminJoin(groupId))
    }

    suspend fun removeAdminJoin(groupId: String): ApiResponse<String> {
        return await(appService.removeAdminJoin(groupId))
    }

    suspend fun setBulletin(groupId: String, bulletin: String): ApiResponse<String> {
        return await(appService.setBulletin(groupId, bulletin))
    }

    suspend fun setGroupsDisplayName(groupId: String, memberId: String, displayName: String): ApiResponse<String> {
        return await(appService.setGroupsDisplayName(groupId, memberId, displayName))
    }

    suspend fun removeAdmin(request: GroupIdAndMemberListIdRequest): ApiResponse<String> {
        return await(appService.removeAdmin(request))
    }

    suspend fun addGroupMember(request: GroupIdAndMemberListIdRequest): ApiResponse<String> {
        return await(appService.addGroupMember(request))
    }

    suspend fun kickGroupMember(request: GroupIdAndMemberListIdRequest): ApiResponse<String> {
        return await(appService.kickGroupMember(request))
    }

    suspend fun muteGroupMember(request: GroupAddMuteRequest): ApiResponse<String> {
        return await(appService.muteGroupMember(request))
    }

    suspend fun cancelMuteGroupMember(request: GroupAddMuteRequest): ApiResponse<String> {
        return await(appService.cancelMuteGroupMember(request))
    }
}
