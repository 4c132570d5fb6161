package cn.rongcloud.im.viewmodel

import cn.rongcloud.im.model.AccountInfo
import cn.rongcloud.im.server.response.BalanceListResponse

suspend fun BalanceViewModel.loadProductList(page: Int){
    val response = api.getProductList(page,20)

    executeResponse(response,{
        val data = response.data as BalanceListResponse?
        AccountInfo.setAccountBalance(data?.userBalance)
        balanceListResponse.value = response.data
    },{

    })
}
