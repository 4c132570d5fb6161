/*
 * Sends the login request, then uses its response code to pick loginSuccess or loginFailure, each
 * receiving the whole response.
 */
package cn.rongcloud.im.viewmodel

import cn.rongcloud.im.net.executeResponse

suspend fun AccountViewModel.requestLogin(
    username: String,
    password: String
) {
    val response = api.login(username, password)
    executeResponse(response.code, { loginSuccess(response) },
        { loginFailure(response) })
}
