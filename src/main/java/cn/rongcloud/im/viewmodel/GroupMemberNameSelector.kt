/*
 * Singleton function that maps a GroupMember to the name from showDisplayName().
 */
package cn.rongcloud.im.viewmodel

import cn.rongcloud.im.db.GroupMember

internal object GroupMemberNameSelector: (GroupMember) -> String {
    override fun invoke(member: GroupMember): String {
        return member.showDisplayName()
    }
}
