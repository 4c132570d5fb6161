/*
 * Takes no action when called, because its body is empty.
 */
package cn.rongcloud.im.viewmodel

internal suspend fun GroupViewModel.setGroupNameFailure() {

}
