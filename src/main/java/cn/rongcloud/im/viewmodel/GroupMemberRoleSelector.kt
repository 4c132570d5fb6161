/*
 * Singleton function that maps a GroupMember to its integer role.
 */
package cn.rongcloud.im.viewmodel

import cn.rongcloud.im.db.GroupMember

internal object GroupMemberRoleSelector: (GroupMember) -> Int {
    override fun invoke(member: GroupMember): Int {
        return member.role
    }
}
