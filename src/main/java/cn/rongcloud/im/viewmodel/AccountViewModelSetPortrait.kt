package cn.rongcloud.im.viewmodel

/**
 * 设置当前用户头像
 * @param portraitUri 头像 url
 * */
suspend fun AccountViewModel.setPortrait(portraitUri: String) {

    val response = api.setPortrait(portraitUri)
    executeResponse(response, {
        // Only refreshes user info; no server message is posted to errMsg.
        getUserInfo()
    }, {

    })
}
