/*
 * Grabs a red packet by id and publishes the response data on success.
 */
package cn.rongcloud.im.viewmodel

suspend fun BalanceViewModel.grabRedPacket(packetId: String) {
    val resp = api.grabRedPacket(packetId)
    executeResponse(resp, { grabRedPacketResponse.value = resp.data}, {})
}
