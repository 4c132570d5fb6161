/*
 * Sends the nickname via api; executeResponse's first callback reloads user info and sets errMsg.
 */
package cn.rongcloud.im.viewmodel

/**
 * 设置当前用户昵称
 * @param nickname 昵称
 * */
suspend fun AccountViewModel.setNickName(nickname: String) {
    val response = api.setNickName(nickname)
    executeResponse(response, {
        getUserInfo()
        errMsg.value = response.message
    }, {

    })
}
