/*
 * Requests mute for the whole group; a success sets allMute to true, and a failure changes
 * nothing.
 */
package cn.rongcloud.im.viewmodel

internal suspend fun GroupViewModel.setAllMuteCoroutine(groupId: String) {
    var response=groupApi.setAllMute(groupId)
    executeResponse(response,{
        allMute.value=true;

    },{

    })
}
