/*
 * Requests QR code display data for the given ids and resource URL. On success it fills the same
 * qrCodeResponse that requestQrCodeCreate writes, so the last success to finish wins.
 */
package cn.rongcloud.im.viewmodel

suspend fun AccountViewModel.requestQrCodeShow(id: String, inviterId: String, resourceUrl: String) {
    val response = api.qrCodeShow(id, inviterId, resourceUrl)
    executeResponse(response, { qrCodeResponse.value = response.data }, { })
}
