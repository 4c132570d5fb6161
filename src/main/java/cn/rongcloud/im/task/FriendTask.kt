/*
 * Suspending calls to the friend endpoints of AppService, each awaited through BaseNetwork's await
 * and returned as an ApiResponse. Only cacheFriendList also writes locally. It turns the returned
 * list into Friend rows with spellings from CharacterParser, then, on the IO dispatcher, empties
 * the friend table and inserts those rows. All of this finishes before the call returns. Every
 * other method only passes the server reply through.
 */
package cn.rongcloud.im.task

import android.net.Uri
import cn.rongcloud.im.db.DBManager
import cn.rongcloud.im.db.Friend
import cn.rongcloud.im.model.ApiResponse
import cn.rongcloud.im.net.BaseNetwork
import cn.rongcloud.im.net.ServiceCreator
import cn.rongcloud.im.net.service.AppService
import cn.rongcloud.im.server.pinyin.CharacterParser
import cn.rongcloud.im.server.response.FriendListCacheResponse
import cn.rongcloud.im.server.response.UserInfoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FriendTask : BaseNetwork() {

    /**
     * One service proxy is created for each FriendTask instance and used by all of its calls.
     */
    private val appService = ServiceCreator.create(AppService::class.java)

    suspend fun addFriend(friendId: String, source: String, message: String): ApiResponse<String> {
        return await(appService.addFriend(friendId, source, message))
    }

    suspend fun agreeFriendships(friendId: String): ApiResponse<String> {
        return await(appService.agreeFriendships(friendId))
    }

    /**
     * 取回好友列表并替换本地数据库中的好友，返回时数据库已写好
     */
    suspend fun cacheFriendList(status: String, over: String, lastId: String): ApiResponse<FriendListCacheResponse> {
        // apply hands back the same response object after the database work. If data or its list
        // is null, the table is left alone and the response is still returned.
        return await(appService.getFriendList(status, "", over, lastId)).apply {
            data?.list?.let { list ->
                val parser = CharacterParser.getInstance()
                val friends = list.map {
                    // A null portrait becomes Uri.parse("") rather than null, and null names are
                    // spelled from "". The ship status is stored as its string form.
                    Friend(it.userId, it.nickname, Uri.parse(it.portraitUri ?: ""), it.displayName, it.phone,
                        it.shipStatus.toString(), parser.getSpelling(it.nickname ?: ""),
                        parser.getSpelling(it.displayName ?: ""), it.username)
                }
                withContext(Dispatchers.IO) {
                    DBManager.getInstance().daoSession.friendDao.run {
                        // The table is cleared before the insert, so it ends up holding just this
                        // call's list. Friends missing from the reply disappear locally, and an
                        // empty list leaves the table empty.
                        deleteAll()
                        insertOrReplaceInTx(friends)
                    }
                }
            }
        }
    }

    suspend fun getAllFriendList(): ApiResponse<List<UserInfoEntity>> {
        return await(appService.getAllFriendList(""))
    }

    suspend fun getUserInfoById(userId: String): ApiResponse<UserInfoEntity> {
        return await(appService.getUserInfoById(userId))
    }

    suspend fun searchFriend(keyword: String): ApiResponse<List<UserInfoEntity>> {
        return await(appService.searchFriend(keyword))
    }

    suspend fun addBlack(friendId: String): ApiResponse<String> {
        return await(appService.addBlack(friendId))
    }

    suspend fun removeBlack(friendId: String): ApiResponse<String> {
        return await(appService.removeBlack(friendId))
    }

    suspend fun delFriend(friendId: String): ApiResponse<String> {
        return await(appService.delFriend(friendId))
    }

    suspend fun setFriendDisplayName(friendId: String, displayName: String): ApiResponse<String> {
        return await(appService.setFriendDisplayName(friendId, displayName))
    }
}
