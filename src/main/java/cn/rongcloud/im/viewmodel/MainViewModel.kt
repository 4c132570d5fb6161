/*
 * Exposes the main screen's friend list as LiveData; each getFriendList call starts one coroutine
 * that refreshes the local cache and then republishes the list.
 */
package cn.rongcloud.im.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.rongcloud.im.base.BaseViewModel
import cn.rongcloud.im.constant.FriendRelationship
import cn.rongcloud.im.db.Friend
import cn.rongcloud.im.manager.FriendManager
import cn.rongcloud.im.task.FriendTask

/**
 * 主界面：好友列表
 */
class MainViewModel : BaseViewModel() {
    val friendApi = FriendTask()
    val allFriendList = MutableLiveData<List<Friend>>()

    /**
     * 先把服务端的好友写进本地数据库，再从数据库读出列表
     */
    fun getFriendList() {
        launch {
            // Asks only for the FRIEND relationship, passing its value as a string and the other
            // two filters empty.
            friendApi.cacheFriendList(FriendRelationship.FRIEND.value.toString(), "", "")
            // This runs after cacheFriendList returns in the same coroutine, so the list read back
            // includes what was just written.
            allFriendList.value = FriendManager.getInstance().friendsFormDB
        }
    }
}
