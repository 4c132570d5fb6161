package cn.rongcloud.im.viewmodel

/**
 * Kept so failures have an explicit step; execute does nothing.
 */
internal class SetGroupPortraitUriError() {
    suspend fun execute() {
        // Nothing to do when the request fails
    }
}
