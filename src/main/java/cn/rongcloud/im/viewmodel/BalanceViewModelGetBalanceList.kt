/*
 * Fetches one page of twenty balance records of the given type and publishes its list to
 * balanceList.
 */
package cn.rongcloud.im.viewmodel

suspend fun BalanceViewModel.loadBalanceList(type: Int,page: Int){
    val response = api.getBalanceList(type,page,20)
    executeResponse(response,{
        balanceList.value = response.data?.list
    },{

    })
}
