package cn.rongcloud.im.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.rongcloud.im.base.BaseViewModel
import cn.rongcloud.im.server.response.UserInfoEntity
import cn.rongcloud.im.task.FriendTask

/**
 * 用户详情
 */
class UserDetailViewModel : BaseViewModel() {
    val friendApi = FriendTask()
    val userInfoResponse = MutableLiveData<UserInfoEntity>()

    fun getUserInfo(userId: String) {
        launch {
            val response = friendApi.getUserInfoById(userId)
            executeResponse(response, { userInfoResponse.value = response.data })
        }
    }
}
