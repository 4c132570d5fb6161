/*
 * Loads one page of red packet history for a type and, on success, publishes the raw response
 * data, plus a heading and either the received or the sent list, depending on that type.
 */
package cn.rongcloud.im.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.rongcloud.im.constant.RedPacketType
import cn.rongcloud.im.model.AccountInfo
import cn.rongcloud.im.model.ApiResponse
import cn.rongcloud.im.server.response.RedPacketListResponse

suspend fun BalanceViewModel.fetchRedPacketList(type: Int, page: Int) {
    val resp = api.redPacketHistory(type, page)
    executeResponse(resp, { showRedPacketList(resp, type)}, {})
}

private fun BalanceViewModel.showRedPacketList(resp: ApiResponse<*>, type:Int) {
    (redPacketListResponse as MutableLiveData<Any?>).value = resp.data
    // Other types set only the raw response, and the heading and list keep their old values.
    if (type == RedPacketType.GETREDPACKET.value){
        redPacketText.value =  AccountInfo.getAccountNickName() + "共收到"
        // Null data sets the list to null.
        redPacketList.value = resp.data?.let {
            resp.data as RedPacketListResponse
        }?.receive_list
    } else if (type == RedPacketType.SENDREDPACKET.value){
        redPacketText.value = AccountInfo.getAccountNickName() + "共发出"
        redPacketList.value = resp.data?.let {
            resp.data as RedPacketListResponse
        }?.send_list
    }
}
