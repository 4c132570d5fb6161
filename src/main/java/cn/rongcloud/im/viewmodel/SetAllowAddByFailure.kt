/*
 * The empty body below means calling it changes no state.
 */
package cn.rongcloud.im.viewmodel

suspend fun setAllowAddByFailure() {
}
