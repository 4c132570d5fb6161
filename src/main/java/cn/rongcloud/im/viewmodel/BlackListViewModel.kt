/*
 * Loads the blacklist from the account API into LiveData and removes entries through the friend
 * API, then loads the list again.
 */
package cn.rongcloud.im.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.rongcloud.im.base.BaseViewModel
import cn.rongcloud.im.server.response.GetBlackListResponse
import cn.rongcloud.im.task.AccountTask
import cn.rongcloud.im.task.FriendTask

/**
 * 黑名单
 */
class BlackListViewModel : BaseViewModel() {
    val api = AccountTask()
    val friendApi = FriendTask()
    val blackList = MutableLiveData<List<GetBlackListResponse>>()

    fun getBlackList() {
        launch {
            val response = api.getBlackList()
            // blackList changes only through the success lambda given to executeResponse.
            executeResponse(response, { blackList.value = response.data })
        }
    }

    /**
     * 移出黑名单，成功后重新取列表
     */
    fun removeBlack(friendId: String) {
        // The loading dialog flag is raised before the request starts.
        showDialog.value = true
        launch {
            val response = friendApi.removeBlack(friendId)
            // On success, getBlackList starts a second coroutine that replaces blackList with the
            // server's new list.
            executeResponse(response, { getBlackList() })
        }
    }
}
