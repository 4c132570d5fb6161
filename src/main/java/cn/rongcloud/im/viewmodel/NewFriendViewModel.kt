/*
 * Loads the friend list and accepts friend requests through FriendTask, publishing the outcome
 * into LiveData fields; each call sets showDialog before starting its launch block.
 */
package cn.rongcloud.im.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.rongcloud.im.base.BaseViewModel
import cn.rongcloud.im.server.response.UserInfoEntity
import cn.rongcloud.im.task.FriendTask

class NewFriendViewModel:BaseViewModel() {
    val friendApi= FriendTask()
    val allFriendList = MutableLiveData<List<UserInfoEntity>>()
    val agreeFriendId = MutableLiveData<String> ()
    fun getAllFriend(){
        showDialog.value = true
        launch{
            val res = friendApi.getAllFriendList()
            executeResponse(res, {
                // Only the first lambda writes the list; the second lambda is empty.
                allFriendList.value=res.data
            },{
            })
        }
    }

    fun agreeFriendships(friendId: String){
        showDialog.value = true
        launch{
            val res = friendApi.agreeFriendships(friendId)
            executeResponse(res, {
                // Posts the id that was passed in rather than anything from the response data.
                agreeFriendId.value=friendId
                errMsg.value=res.message
            },{
            })
        }
    }
}
