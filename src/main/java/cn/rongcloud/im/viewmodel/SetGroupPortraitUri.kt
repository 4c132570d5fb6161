/*
 * Updates a group's portrait URI through the group API and gives executeResponse two follow-ups:
 * SetGroupPortraitUriSuccess for success, and SetGroupPortraitUriError, which does nothing,
 * otherwise.
 */
package cn.rongcloud.im.viewmodel

internal class SetGroupPortraitUri(private val viewModel: GroupViewModel,
                                   private val groupId: String,
                                   private val portraitUri: String) {
    suspend fun execute() {
        viewModel.groupApi.setGroupPortraitUri(groupId, portraitUri).also { result ->
            viewModel.executeResponse(result,
                    { SetGroupPortraitUriSuccess(viewModel,groupId, result).execute() },
                    { SetGroupPortraitUriError().execute() }
            )
        }
    }
}
