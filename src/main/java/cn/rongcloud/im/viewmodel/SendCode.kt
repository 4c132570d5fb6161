/*
 * Requests a verification code for the current phone number; codeIsSended records whether the
 * request succeeded.
 */
package cn.rongcloud.im.viewmodel

//发送验证码
suspend fun AccountViewModel.sendCode(source: String) {
    // phone must already hold a value, or the !! throws.
    val response = api.sendCode(phone.value!!, source)
    executeResponse(
        response,
        {
            codeIsSended.value = true
            errMsg.value = response.message
        },
        {
            codeIsSended.value = false
        },
    )
}
