/*
 * Asks the group API to quit the group; on success it sets quitGroup true and runs cleanGroup,
 * while a failure is ignored.
 */
package cn.rongcloud.im.viewmodel

internal suspend fun GroupViewModel.quitGroupCoroutine(groupId: String) {
    val response = groupApi.quitGroup(groupId)
    executeResponse(response, {
        quitGroup.value=true
        cleanGroup(groupId)
    }, {
    })
}
