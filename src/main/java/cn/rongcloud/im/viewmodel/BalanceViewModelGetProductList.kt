/*
 * Loads a page of twenty products, stores the returned user balance in AccountInfo, then publishes
 * the whole response to balanceListResponse.
 */
package cn.rongcloud.im.viewmodel

import cn.rongcloud.im.model.AccountInfo

suspend fun BalanceViewModel.loadProductList(page: Int){
    val response = api.getProductList(page,20)

    executeResponse(response,{
        // A response without data passes null as the balance.
        AccountInfo.setAccountBalance(response.data?.userBalance)
        balanceListResponse.value = response.data
    },{

    })
}
