/*
 * Backs the red packet, balance, product and withdrawal screens. Each public action launches a
 * coroutine that calls the matching BalanceTask request and, through executeResponse, writes the
 * reply into one of the LiveData fields the UI observes. Some actions delegate to helpers such as
 * fetchRedPacketDetail and loadBalanceList instead of handling the reply inline. Purchase quantity
 * is shared state: mathMoney changes productNum and then asks mathProductPrice to rebuild the
 * price texts from productDetail. So getProductDetail must have delivered a product before any
 * price appears, and withdrawsApply later sends productNum as the amount.
 */
package cn.rongcloud.im.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.rongcloud.im.base.BaseViewModel
import cn.rongcloud.im.model.AccountInfo
import cn.rongcloud.im.model.ApiResponse
import cn.rongcloud.im.model.ParamsInfo
import cn.rongcloud.im.server.response.BalanceDetailEntity
import cn.rongcloud.im.server.response.BalanceListResponse
import cn.rongcloud.im.server.response.OpenRedPacketResponse
import cn.rongcloud.im.server.response.RedPacketDetailResponse
import cn.rongcloud.im.server.response.RedPacketInfoResponse
import cn.rongcloud.im.server.response.RedPacketListResponse
import cn.rongcloud.im.server.response.UserInfoEntity
import cn.rongcloud.im.server.utils.NLog
import cn.rongcloud.im.task.BalanceTask

class BalanceViewModel : BaseViewModel() {
    val api = BalanceTask()
    val grabRedPacketResponse = MutableLiveData<OpenRedPacketResponse>()
    val redPacketInfoResponse = MutableLiveData<RedPacketInfoResponse>()
    val redPacketListResponse = MutableLiveData<RedPacketListResponse>()
    val redPacketList = MutableLiveData<List<RedPacketDetailResponse>?>()
    val balanceListResponse = MutableLiveData<BalanceListResponse>()
    val balanceList = MutableLiveData<List<BalanceDetailEntity>?>()
    val productDetail = MutableLiveData<BalanceDetailEntity?>()
    val redPacketText = MutableLiveData<String>()
    val productNum = MutableLiveData<String?>()
    val productTotalPrice = MutableLiveData<String?>()
    val productService = MutableLiveData<String?>()
    val redPacketStatus = MutableLiveData<Int>()
    val tip = MutableLiveData<String>()
    val redPacketMoney = MutableLiveData<String?>()
    val redPacketTitle = MutableLiveData<String?>()
    val redPacketLast = MutableLiveData<String?>()
    /**
     * Raises the dialog before the request; on success it only sets finishPage, so nothing from
     * the reply is kept.
     */
    fun createRedPacket(targetId: String, type: Int, num: Int, amount: String, title: String, packetType: String) {
        showDialog.value = true
        launch {
            val response = api.createRedPacket(targetId, type, num, amount, title, packetType)
            executeResponse(response,
                    success = {
                        finishPage.value = true

                    },
                    complete = {

                    })
        }
    }

    /**
     * Only the status of the reply is published; if data is null, null is posted into
     * redPacketStatus.
     */
    fun checkRedPacket(packetId: String) {
        launch {
            val response = api.checkRedPacket(packetId)
            executeResponse(response,
                    success = {
                        redPacketStatus.value = response.data?.status
                    },
                    complete = {

                    })
        }
    }

    fun grabRedPacket(packetId: String) {
        launch {
            val response = api.grabRedPacket(packetId)
            executeResponse(response,
                    success = {
                        grabRedPacketResponse.value = response.data
                    },
                    complete = {

                    })
        }
    }

    /**
     * Unlike the list loaders, this raises the dialog before delegating to fetchRedPacketDetail.
     */
    fun getRedPacketDetail(packetId: String) {
        showDialog.value = true
        launch {
            fetchRedPacketDetail(packetId)
        }
    }

    fun getRedPacketList(type: Int, page: Int) {
        launch {
            fetchRedPacketList(type, page)
        }
    }

    fun getBalanceList(type: Int, page: Int) {
        launch {
            loadBalanceList(type, page)
        }
    }

    /**
     * Goes through loadProductList, which also keeps the account balance it returns.
     */
    fun getProductList(page: Int) {
        launch {
            loadProductList(page)
        }
    }

    fun getProductDetail(id: String) {
        launch {
            val response = api.getProductDetail(id)
            executeResponse(response,
                    success = {
                        productDetail.value = response.data
                    },
                    complete = {

                    })
        }
    }

    /**
     * Applies a step to the current quantity, treating an empty productNum as 1. For example, "3"
     * with num 2 gives 5, while "1" with num -1 gives 0 and is clamped. The result is stored as
     * text and then priced.
     */
    fun mathMoney(num: Int) {
        NLog.e("sk", "mathMoney")
        val current = if (productNum.value.isNullOrEmpty()) 1 else productNum.value?.toInt()
        var sum = 1
        var result: Int? = (current!! + num).also {
            sum = it
        }
        // the quantity never drops below 1
        if (sum < 1) {
            result = 1
        }
        productNum.value = result.toString()
        mathProductPrice(result!!)
    }

    /**
     * Multiplies the quantity by the product amount, and takes the service fee as the configured
     * charge percent of that subtotal. For example, 2 units at "5.00" with a charge of 3 give
     * 10.00 and 0.30, both shown to two decimals. If no product detail is loaded, both texts stay
     * unchanged.
     */
    fun mathProductPrice(totalNum: Int) {
        val balanceDetailEntity = productDetail.value
        balanceDetailEntity?.let {
            val money = totalNum * it.amount.toDouble()
            val service = (totalNum * it.amount.toDouble() * ParamsInfo.getServiceCharge()) * 0.01
            productTotalPrice.value = "合计：${String.format("%.2f", money)}${ParamsInfo.getMoneyUnit()}"
            productService.value = "服务费：${String.format("%.2f", service)}(费率：${ParamsInfo.getServiceCharge()}%)"
        }
    }

    /**
     * 提现
     */
    fun withdrawsApply(id: String, remark: String) {
        launch({
            showDialog.value = true
            // productNum must already be set, for example by mathMoney; otherwise the !! throws
            // before the request is sent.
            val response: ApiResponse<UserInfoEntity> = api.withdrawsApply(id, productNum.value!!, remark)
            executeResponse(response, {
                val userEntity = response.data
                // The reply carries the updated user, so the locally cached balance is replaced
                // with its userBalance; the server message is then shown through errMsg.
                AccountInfo.setAccountBalance(userEntity?.userBalance)
                errMsg.value = response.message
                finishPage.value = true
            }, {
            })
        })
    }
}
