/*
 * Calls api.singIn, then executeResponse's first callback reloads user info and sets errMsg.
 */
package cn.rongcloud.im.viewmodel

/**
 * 签到
 * */
suspend fun AccountViewModel.signIn() {
    val response = api.singIn()
    executeResponse(response, {
        getUserInfo()
        errMsg.value = response.message
    }, {

    })
}
