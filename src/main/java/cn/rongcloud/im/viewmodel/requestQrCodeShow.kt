package cn.rongcloud.im.viewmodel

import androidx.lifecycle.MutableLiveData

suspend fun AccountViewModel.requestQrCodeShow(id: String, inviterId: String, resourceUrl: String) {
    val response = api.qrCodeShow(id, inviterId, resourceUrl)
    // Writes to the same qrCodeResponse as requestQrCodeCreate, so the latest finished request
    // wins.
    executeResponse(response, { (qrCodeResponse as MutableLiveData).value = response.data }, { })
}
