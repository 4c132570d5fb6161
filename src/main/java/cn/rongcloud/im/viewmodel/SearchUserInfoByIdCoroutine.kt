/*
 * Fetches a user by id from the friend API into the view model's fields; executeResponse's second
 * block fills them from a stored friend record instead.
 */
package cn.rongcloud.im.viewmodel

import cn.rongcloud.im.manager.FriendManager
import cn.rongcloud.im.server.response.UserInfoEntity

suspend fun SearchViewModel.searchUserInfoById(userId: String) {
    val response = friendApi.getUserInfoById(userId)
    executeResponse(response, {
        // A null data payload leaves all three fields unchanged.
        response.data?.let {
            userInfoEntity.value = it
            username.value = "用户名：" + it.username
            nickname.value = it.nickname
        }

    }, {
        //如果是好友，先从本地数据库中加载缓存
        FriendManager.getInstance().getFriendByIdFormDB(userId)?.let { friend ->
            userInfoEntity.value = UserInfoEntity(friend)
            username.value = "用户名：" + friend.userName
            nickname.value = friend.name
        }
    })
}
