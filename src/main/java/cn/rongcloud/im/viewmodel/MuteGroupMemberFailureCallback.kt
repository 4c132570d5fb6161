/*
 * An empty extension on SearchViewModel; calling it changes no state.
 */
package cn.rongcloud.im.viewmodel

fun SearchViewModel.muteGroupMemberFailure(){

}
