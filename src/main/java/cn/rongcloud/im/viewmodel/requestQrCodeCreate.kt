/*
 * Requests a QR code for url; on success its data goes into qrCodeResponse, and a failure is
 * ignored.
 */
package cn.rongcloud.im.viewmodel

suspend fun AccountViewModel.requestQrCodeCreate(url: String) {
    val response = api.qrCodeCreate(url)
    executeResponse(response, { qrCodeResponse.value = response.data }, { })
}
