/*
 * Sends a friend request through the view model's friend API, then passes the response to
 * executeResponse; its first callback copies the response message into errMsg.
 */
package cn.rongcloud.im.viewmodel

class AddFriendCoroutine constructor(
    private val model: SearchViewModel,
    private val friendId: String,
    private val source: String,
    private val message: String
) {
    suspend fun execute() {
        val addFriendResponse = model.friendApi.addFriend(friendId,source,message)
         model.executeResponse(addFriendResponse, {

             model.errMsg.value=addFriendResponse.message
        }, {})
    }
}
