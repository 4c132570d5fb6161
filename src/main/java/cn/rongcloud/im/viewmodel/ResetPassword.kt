/*
 * Resets the password using the phone and verification code; on success it saves the new password
 * locally, then sets flags that report the response message and finish the page.
 */
package cn.rongcloud.im.viewmodel

import cn.rongcloud.im.utils.SharedPreferencesUtil

//重置密码
suspend fun AccountViewModel.resetPasswordRequest(phone: String, psw: String, code: String) {
    val response = api.resetPassword(phone, psw, code)
    executeResponse(response, {
        SharedPreferencesUtil.saveString("loginpassword", psw)//保存密码
        resetPassword.value = true
        errMsg.value = response.message
        finishPage.value = true
    }, {
    })
}
