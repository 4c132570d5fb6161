/*
 * Calls api.wxLogin with the stored auth code and writes the outcome into the shared view model's
 * fields.
 */
package cn.rongcloud.im.viewmodel

import cn.rongcloud.im.net.executeResponse

class AccountViewModelWxLogin(private val viewModel: AccountViewModel, private val authCode: String) {

    suspend operator fun invoke() {

        val response = viewModel.api.wxLogin(authCode)
       executeResponse(response.code, {
            viewModel.loginResponse.value = response.data
        }, {
            // In the failure branch, showDialog is set to false and then the response message is
            // put into errMsg.
            viewModel.showDialog.value = false
            viewModel.errMsg.value = response.message
        })

    }
}
