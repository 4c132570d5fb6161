/*
 * Fetches a red packet's detail by id and, through executeResponse's success callback, fills the
 * view model's LiveData fields for display; the failure callback does nothing.
 */
package cn.rongcloud.im.viewmodel

import cn.rongcloud.im.model.ApiResponse
import cn.rongcloud.im.model.ParamsInfo
import cn.rongcloud.im.server.response.RedPacketInfoResponse
import cn.rongcloud.im.utils.DateUtils

suspend fun BalanceViewModel.fetchRedPacketDetail(packetId: String) {
    val resp = api.getRedPacketDetail(packetId)
    executeResponse(resp, { showRedPacketDetail(resp) }, {})
}

private fun BalanceViewModel.showRedPacketDetail(resp: ApiResponse<*>) {
    resp.data?.let {
        // Non-null data is cast to RedPacketInfoResponse, and null data skips every update below.
        resp.data as RedPacketInfoResponse
    }?.let {
        tip.value = "已存入零钱,可用于发" + ParamsInfo.getMoneyUnit()
        redPacketMoney.value = "￥" + it.member_open_info.money
        redPacketTitle.value = it.nickname + "的红包"
        // When all packets are grabbed, this shows the time spent; otherwise it shows the
        // remainder, so num 10 with acquired_count 7 gives 还剩3个未抢.
        redPacketLast.value = if (it.num  == it.acquired_count) {
            it.num.toString() + "个红包，" + DateUtils.secToTime(it.spend_time) + "抢完"
        } else {
            it.num.toString() + "个红包，还剩" + (it.num - it.acquired_count) + "个未抢"
        }
        redPacketInfoResponse.value =it
    }
}
