/*
 * Searches friendApi by keyword and publishes the first matching user to userInfoEntity.
 */
package cn.rongcloud.im.viewmodel

internal fun SearchViewModel.searchFriendRequest(keyword: String) {
    launch({
        val res = friendApi.searchFriend(keyword)
        executeResponse(res, {
            // Null data sets nothing, while an empty list sets errMsg instead.
            res.data?.let {
                if (it.size > 0) {
                    userInfoEntity.value = it[0]
                } else {
                    errMsg.value = "未搜索到用户"
                }
            }
        }, {
        })
    })
}
