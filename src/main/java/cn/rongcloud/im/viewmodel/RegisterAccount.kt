/*
 * Registers an account through the api, then executeResponse hands the response to registerSuccess
 * on success or calls registerFailure on error.
 */
package cn.rongcloud.im.viewmodel

//注册用户
suspend fun AccountViewModel.register(username: String, nickname: String, phone: String, password: String,verificationToken: String) {
    val response = api.register(username, nickname, phone, password, verificationToken)
    executeResponse(response, success = { registerSuccess(response) }, error = { registerFailure() })
}
