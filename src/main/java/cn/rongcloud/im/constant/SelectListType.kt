/*
 * Identifies why a member selection list is opened, such as creating a group, forwarding or
 * transferring group ownership, with codes 1 to 7.
 */
package cn.rongcloud.im.constant

/**
 * 选择列表类型
 */
enum class SelectListType(val value: Int,
                          val mean: String) {

    CREATE_GROUP(1, "创建群组"),
    ADD_GROUP_MEMBER(2, "添加群成员"),
    DEL_GROUP_MEMBER(3, "删除群成员"),
    MUTE_GROUP_MEMBER(4, "禁言群成员"),
    ISFORWARD(5, "转发"),
    TRANSFER_OWNER(6, "转让群主"),
    ADD_GROUP_MANAGER(7, "添加管理员")
}
