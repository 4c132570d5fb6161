/*
 * On successful dismissal, sets dismissGroup to true and then calls cleanGroup with the id.
 */
package cn.rongcloud.im.viewmodel

internal suspend fun GroupViewModel.dismissGroupOnSuccess(groupId:String) {
    dismissGroup.value = true
    cleanGroup(groupId)
}
