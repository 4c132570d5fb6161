package cn.rongcloud.im.viewmodel

import cn.rongcloud.im.base.BaseViewModel
import cn.rongcloud.im.model.AccountInfo
import cn.rongcloud.im.model.ApiResponse
import cn.rongcloud.im.server.response.UserInfoEntity

class BalanceViewModel : BaseViewModel() {
    /**
     * 提现
     */
    fun withdrawsApply(id: String, remark: String) {
        launch({
            showDialog.value = true
            // productNum must already hold a value; the !! throws inside the launched block if it
            // is null.
            val response: ApiResponse<UserInfoEntity> = api.withdrawsApply(id, productNum.value!!, remark)
            executeResponse(response, {
                val userEntity = response.data
                // On success the cached account balance takes the returned userBalance, which may
                // be null when the response carries no data.
                AccountInfo.setAccountBalance(userEntity?.userBalance)
                errMsg.value = response.message
                finishPage.value = true
            }, {
            })
        })
    }
}
