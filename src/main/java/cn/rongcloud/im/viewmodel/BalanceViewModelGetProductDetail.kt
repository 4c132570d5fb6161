/*
 * Loads one product's detail by id and publishes the response data to productDetail.
 */
package cn.rongcloud.im.viewmodel

suspend fun BalanceViewModel.loadProductDetail(id: String){
    val response = api.getProductDetail(id)
    executeResponse(response,{
        productDetail.value = response.data
    },{

    })
}
