/*
 * Exposes the red packet, balance, product and withdrawal endpoints of AppService as suspend
 * functions. Each one forwards its arguments unchanged to the matching service call, passes it to
 * the inherited await, and returns the ApiResponse. None of them stores results locally, so
 * callers keep whatever state they need.
 */
package cn.rongcloud.im.task

import cn.rongcloud.im.model.ApiResponse
import cn.rongcloud.im.net.BaseNetwork
import cn.rongcloud.im.net.ServiceCreator
import cn.rongcloud.im.net.service.AppService
import cn.rongcloud.im.server.response.BalanceDetailEntity
import cn.rongcloud.im.server.response.BalanceListResponse
import cn.rongcloud.im.server.response.CreateResponse
import cn.rongcloud.im.server.response.OpenRedPacketResponse
import cn.rongcloud.im.server.response.RedPacketInfoResponse
import cn.rongcloud.im.server.response.RedPacketListResponse
import cn.rongcloud.im.server.response.UserInfoEntity

class BalanceTask : BaseNetwork() {
    /**
     * Created per BalanceTask instance and shared by all its functions.
     */
    private val appService = ServiceCreator.create(AppService::class.java)

    /**
     * 红包列表
     */
    suspend fun redPacketHistory(type: Int,page: Int): ApiResponse<RedPacketListResponse> {
        // type and page are passed straight through, and no page size is sent, unlike
        // getBalanceList.
        return await(appService.redPacketHistory(type,page))
    }

    /**
     * 发红包
     */
    suspend fun createRedPacket(
        targetId: String,
        type: Int,
        num: Int,
        amount: String,
        title: String,
        packetType: String
    ): ApiResponse<CreateResponse> {
        // amount is a String and is forwarded without parsing or checks; num and type are sent as
        // given.
        return await(appService.createRedPacket(targetId, type, num, amount, title, packetType))
    }

    /**
     * 点击查看红包
     */
    suspend fun checkRedPacket(packetId: String): ApiResponse<OpenRedPacketResponse> {
        return await(appService.checkRedPacket(packetId))
    }

    /**
     * 抢红包
     */
    suspend fun grabRedPacket(packetId: String): ApiResponse<OpenRedPacketResponse> {
        return await(appService.grabRedPacket(packetId))
    }

    /**
     * 红包详情
     */
    suspend fun getRedPacketDetail(packetId: String): ApiResponse<RedPacketInfoResponse> {
        return await(appService.getRedPacketDetail(packetId))
    }

    /**
     * 获取余额变动列表
     */
    suspend fun getBalanceList(type: Int,page: Int,length: Int): ApiResponse<BalanceListResponse> {
        // Here the caller chooses the page size through length.
        return await(appService.getBalanceList(type,page, length))
    }

    /**
     * 获取产品列表
     */
    suspend fun getProductList(page: Int,length: Int) : ApiResponse<BalanceListResponse> {
        // The result is typed as BalanceListResponse, the same type getBalanceList returns, though
        // the call goes to productList.
        return await(appService.productList(page,length))
    }

    suspend fun getProductDetail(id: String) : ApiResponse<BalanceDetailEntity> {
        return await(appService.getProductDetail(id))
    }

    /**
     * 提现申请
     */
    suspend fun withdrawsApply(productId: String,
                               num: String,
                               remark: String): ApiResponse<UserInfoEntity> {
        // The response data is a UserInfoEntity, but unlike AccountTask.getUserInfo it is not
        // saved to AccountInfo.
        return await(appService.withdrawsApply(productId, num, remark))
    }
}
