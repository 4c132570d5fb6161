/*
 * Success callback for group info: copies the response data into the shared holder, cast to
 * GroupInfoEntity. Null data leaves the holder untouched.
 */
package cn.rongcloud.im.viewmodel

import cn.rongcloud.im.model.ApiResponse
import cn.rongcloud.im.server.response.GroupInfoEntity

import kotlin.jvm.internal.Ref

internal suspend fun getGroupInfoOnSuccess(
    response: ApiResponse<*>,
    groupInfoData: Ref.ObjectRef<GroupInfoEntity?>
) {
    val groupInfoEntity = response.data
    if (groupInfoEntity != null) groupInfoData.element =
        groupInfoEntity as GroupInfoEntity?
}
