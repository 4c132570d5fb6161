package cn.rongcloud.im.viewmodel

import androidx.lifecycle.MutableLiveData

suspend fun AccountViewModel.requestQrCodeCreate(url: String) {
    val response = api.qrCodeCreate(url)
    // An empty failure handler leaves qrCodeResponse holding its previous value.
    executeResponse(response, { (qrCodeResponse as MutableLiveData).value = response.data }, { })
}
