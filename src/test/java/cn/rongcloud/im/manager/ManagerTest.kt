/*
 * Tests local storage through the FriendManager and GroupMemberManager singletons and through
 * SearchViewModel, which queries the stored friends. Friends are written asynchronously, so each
 * test waits until the rows can be read. The group member test shows that a row is kept per group
 * and user pair, that refreshing one group leaves other groups alone, and that a closed database
 * answers lookups with null.
 */
package cn.rongcloud.im.manager

import android.net.Uri
import cn.rongcloud.im.AppTest
import cn.rongcloud.im.db.Friend
import cn.rongcloud.im.db.GroupMember
import cn.rongcloud.im.viewmodel.SearchViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test

/** The local data through the managers and the view model that query it. */
class ManagerTest : AppTest() {

    /**
     * Both managers are shared singletons; their databases are opened before each test because a
     * closed database finds nothing.
     */
    @Before
    fun openDB() {
        FriendManager.getInstance().openDB()
        GroupMemberManager.getInstance().openDB()
    }

    /**
     * Only id, name and spelling vary; every other field is fixed for all test friends.
     */
    private fun friend(id: String, name: String, spelling: String) =
        Friend(id, name, Uri.parse(""), null, "", "20", spelling, null, "user$id")

    @Test
    fun friendSearchMatchesNamesAnywhereAndSpellingsAsAPrefix() {
        FriendManager.getInstance().addFriendListToDB(listOf(
            friend("1", "张三", "zhangsan"), friend("2", "赵四", "zhaosi"), friend("3", "李四", "lisi")))
        // The insert is asynchronous, so the search waits until all three rows are readable.
        waitFor("friends stored") { FriendManager.getInstance().friendsFormDB.size == 3 }
        val viewModel = SearchViewModel()
        // "zh" is a prefix of zhangsan and zhaosi, giving 1 then 2. "四" is inside the names 赵四 and
        // 李四, giving 3 then 2. "si" occurs in zhaosi and lisi but starts neither, so it finds
        // nothing.
        for ((filter, ids) in listOf("zh" to listOf("1", "2"), "四" to listOf("3", "2"), "si" to listOf())) {
            // Cleared first so the wait ends on this search's result and not on the previous one.
            viewModel.mShowList.value = null
            viewModel.searchTextList(filter)
            waitFor("search $filter") { viewModel.mShowList.value != null }
            assertEquals(filter, ids, viewModel.mShowList.value!!.map { it.id })
        }
    }

    @Test
    fun aGroupMemberIsOneRowPerGroupAndUser() {
        val manager = GroupMemberManager.getInstance()
        fun member(groupId: String, role: Int) = GroupMember("u1", "张三", Uri.parse("")).apply {
            this.groupId = groupId
            this.role = role
        }
        // Refreshing g1 twice leaves one u1 row in g1 with the later role 1, while the g2 row
        // stays, so u1 appears in two groups.
        manager.refreshGroupMemberList("g1", listOf(member("g1", 2)))
        manager.refreshGroupMemberList("g2", listOf(member("g2", 2)))
        manager.refreshGroupMemberList("g1", listOf(member("g1", 1)))
        assertEquals(listOf(1), manager.getGroupMemberListFromDB("g1").map { it.role })
        assertEquals(2, manager.getGroupMembersWithUserId("u1").size)
        manager.deleteGroupMember("g1", "u1")
        // The delete is asynchronous, so the test waits before checking that only the g2 row
        // remains.
        waitFor("member removed") { manager.getGroupMemberListFromDB("g1").isEmpty() }
        assertEquals(listOf("g2"), manager.getGroupMembersWithUserId("u1").map { it.groupId })
        // with the database closed a lookup finds no one, as every other query
        manager.closeDB()
        assertNull(manager.getGroupMembersWithUserId("g2", "u1"))
        // Reopened so the singleton is left usable for later tests.
        manager.openDB()
    }
}
