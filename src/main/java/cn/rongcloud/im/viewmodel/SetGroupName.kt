/*
 * Renames a group through the view model's group API, then passes the response to executeResponse
 * with setGroupNameSuccess and setGroupNameFailure as its two callbacks.
 */
package cn.rongcloud.im.viewmodel

internal class SetGroupName(private val viewModel: GroupViewModel,
                            private val groupId: String,
                            private val name: String) {

    suspend fun execute() {
        viewModel.groupApi.setGroupName(groupId, name).also { result ->
            viewModel.executeResponse(result, {
                viewModel.setGroupNameSuccess(result, groupId)
            }, { viewModel.setGroupNameFailure() })
        }

    }
}
