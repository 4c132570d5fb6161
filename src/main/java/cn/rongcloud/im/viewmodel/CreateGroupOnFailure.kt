/*
 * Called when a create-group response fails; it changes no state.
 */
package cn.rongcloud.im.viewmodel

internal suspend fun createGroupOnFailure(){

}
