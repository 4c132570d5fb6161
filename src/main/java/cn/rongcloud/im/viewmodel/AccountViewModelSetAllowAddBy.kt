package cn.rongcloud.im.viewmodel

/**
 * 设置好友请求验证方式
 * @param allowAddBy 添加方式设置
 * @param allowed 是否允许
 * */
suspend fun AccountViewModel.setAllowAddBy(allowAddBy: Int, allowed: Int) {
    val response = api.setAllowAddBy(allowAddBy, allowed)
    executeResponse(response, {
        // Refetch user info so the new setting shows, then surface the server message through
        // errMsg.
        getUserInfo()
        errMsg.value = response.message
    }, {

    })
}
