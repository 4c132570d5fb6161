/*
 * Asks AppTask for a QR code matching the given type and id inside launch, then publishes the
 * returned resource URL through qrCodeUrl so observing views can show it.
 */
package cn.rongcloud.im.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.rongcloud.im.base.BaseViewModel
import cn.rongcloud.im.task.AppTask

class QrCodeViewModel : BaseViewModel() {

    val api: AppTask = AppTask()

    // 二维码相关

    val mainInfo: MutableLiveData<String> = MutableLiveData()
    val subInfo: MutableLiveData<String> = MutableLiveData()
    val tip: MutableLiveData<String> = MutableLiveData()
    val qrCodeUrl: MutableLiveData<String> = MutableLiveData()

    /**
     * 获取展示的二维码
     */
    fun getQrCode(type: String, id: String) {
        launch {
            val result = api.getQrCode(type, id)
            executeResponse(result, {
                // If the response has null data, qrCodeUrl is not set and keeps its previous
                // value.
                result.data?.let { qrCodeUrl.value = it.resourceUrl }
            }, {

            })
        }
    }

}
