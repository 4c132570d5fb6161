/*
 * A suspending GroupViewModel extension with an empty body, so calling it has no effect.
 */
package cn.rongcloud.im.viewmodel

private suspend fun GroupViewModel.muteGroupMemberFailureBlock() {
}
