/*
 * Tests group administration through the activities. It covers paged member lists, a member's card
 * (mute, remark, remove), bulk adding, muting and removing through SelectListActivity, permission
 * switches, managers and ownership transfer. Each test builds a group with newGroup, drives the
 * screen by clicks or view-model writes, and waits for the screen to react. It then reads the
 * stored member or group back through member and groupInfo, so each check covers both what the
 * screen shows and what was saved. pick is the shared step for the selection screens: it waits for
 * the list, clicks each chosen user's row and presses the header's right button.
 */
package cn.rongcloud.im.ui.activity

import android.view.View
import android.widget.ListView
import cn.rongcloud.im.R
import cn.rongcloud.im.constant.GroupRole
import cn.rongcloud.im.constant.SelectListType
import cn.rongcloud.im.server.request.GroupIdAndMemberListIdRequest
import cn.rongcloud.im.task.GroupTask
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Managing members, managers, permissions and ownership of a group, through the screens. */
class GroupManageTest : GroupTestBase() {

    /**
     * Creates count users named user01, user02 and so on, with phone numbers ending in the same
     * two digits, and returns what createUser gives back, in order. For example, the 7th user is
     * user07 and sits at index 6. %02d keeps both values at a fixed width only for counts up to
     * 99.
     */
    private fun manyMembers(count: Int): List<String> =
        (1..count).map { createUser("user%02d".format(it), "137000000%02d".format(it)) }

    /** Picks the rows of these users in a SelectListActivity-like list and confirms. */
    private fun pick(select: SelectListActivity, vararg userIds: String) {
        // Rows can be looked up only after mList has filled; before that, indexOfFirst yields -1
        // for every id.
        waitFor("list shown") { select.mList.isNotEmpty() }
        // Each id is located by its position in mList, and the click goes to the row's inner
        // ll_item view rather than the row itself.
        userIds.forEach { id ->
            row<View>(select.mBinding.rv, select.mList.indexOfFirst { it.id == id }).findViewById<View>(R.id.ll_item)!!.performClick()
        }
        // The header's right button confirms the selection. Some list types then also show a
        // dialog, which the callers answer with confirm.
        headRight(select).performClick()
    }

    /**
     * type chooses the mode of SelectListActivity, and GroupId tells it which group to work on.
     */
    private fun selectList(type: Int, groupId: String) =
        open<SelectListActivity>("type" to type, "GroupId" to groupId).get()

    @Test
    fun allMembersShowsManagersApartAndPagesOf52() {
        // 59 other users plus alice make a group of 60.
        val others = manyMembers(59)
        val groupId = newGroup("Big", *others.toTypedArray())
        val total = open<TotalGroupMemberActivity>("targetId" to groupId, "groupName" to "Big",
            "allowPrivateChat" to true, "role" to GroupRole.OWNER.value).get()
        // alice is held apart in mManageList, so mMemberList counts only the 59 others, and the
        // first page shows 52 of them.
        waitFor("members shown") { total.mMemberList.size == 52 }
        assertEquals(listOf(alice), total.mManageList.map { it.userId })
        total.mBinding.refreshLayout.autoLoadMore()
        // After loading more, the remaining 7 arrive: 52 + 7 = 59.
        idle()
        assertEquals(59, total.mMemberList.size)

        total.mBinding.groupMemberSearch.setText("user07")
        idle()
        // Searching "user07" narrows the list to the 7th created user, which is others[6].
        assertEquals(listOf(others[6]), total.mMemberList.map { it.userId })
        row<View>(total.mBinding.rvMember, 0).performClick()
        val card = startedActivity(total)!!
        assertEquals(GroupUserDetailActivity::class.java.name, card.component!!.className)
        // Tapping a member row opens GroupUserDetailActivity for that user's id.
        assertEquals(others[6], card.getStringExtra("userId"))
    }

    @Test
    fun withoutPrivateChatAMemberCannotOpenAnotherMember() {
        val groupId = newGroup("Family", bob, carol)
        signIn("bob")
        // bob opens the list as an ordinary member, in a group where private chat is switched off.
        val total = open<TotalGroupMemberActivity>("targetId" to groupId, "allowPrivateChat" to false,
            "role" to GroupRole.MEMBER.value).get()
        // The 2 rows are bob and carol; alice, the owner, is listed in rvManage instead.
        waitFor("members shown") { total.mMemberList.size == 2 }
        row<View>(total.mBinding.rvMember, total.mMemberList.indexOfFirst { it.userId == carol }).performClick()
        // Opening another member is refused with a toast, and no screen is started.
        assertEquals("当前群组不允许群员私聊", ShadowToast.getTextOfLatestToast())
        row<View>(total.mBinding.rvManage, 0).performClick() // the owner can always be opened
        assertEquals(alice, startedActivity(total)!!.getStringExtra("userId"))
    }

    @Test
    fun memberCardRemarkMuteUnmuteAndRemove() {
        val groupId = newGroup("Family", bob, carol)
        // The card is opened by the owner for a plain member, which is why the mute action is
        // visible.
        val card = open<GroupUserDetailActivity>("groupId" to groupId, "userId" to bob, "groupName" to "Family",
            "role" to GroupRole.OWNER.value, "friendRole" to GroupRole.MEMBER.value).get()
        waitFor("member loaded") { card.viewModel.groupMemberResponse.value != null }
        assertEquals(View.VISIBLE, card.mBinding.tvMute.visibility)

        card.mBinding.tvMute.performClick()
        // Each toggle waits for the view model to flip and then checks that the stored member
        // agrees.
        waitFor("muted") { card.viewModel.groupMemberResponse.value!!.isMuted == 1 }
        assertEquals(1, member(groupId, bob).isMuted)
        card.mBinding.tvMute.performClick()
        waitFor("unmuted") { card.viewModel.groupMemberResponse.value!!.isMuted == 0 }
        assertEquals(0, member(groupId, bob).isMuted)

        card.mBinding.tvDisplayName.performClick()
        // Tapping the display name starts NoteInformationActivity for a result with request code
        // 99, passing the GROUP conversation type. The saved remark is then checked as bob's group
        // displayName.
        val toNote = shadowOf(card).nextStartedActivityForResult
        assertEquals(99, toNote.requestCode)
        assertEquals(Conversation.ConversationType.GROUP.value, toNote.intent.getIntExtra("conversationType", 0))
        // Robolectric does not launch started activities itself, so the note screen is built from
        // the captured intent.
        val note = Robolectric.buildActivity(NoteInformationActivity::class.java, toNote.intent).setup().get()
        note.mBinding.etDisplayName.setText("Bobby")
        headRight(note).performClick()
        waitFor("remark saved") { note.isFinishing }
        assertEquals("Bobby", member(groupId, bob).displayName)

        card.mBinding.tvRemove.performClick()
        confirm(card)
        waitFor("removed") { card.isFinishing }
        // The removed member is still found, with role REMOVE, rather than being gone from the
        // group's members.
        assertEquals(GroupRole.REMOVE.value, member(groupId, bob).role)
    }

    @Test
    fun bulkAddRemoveAndMuteMembers() {
        val groupId = newGroup("Family", bob)
        val add = selectList(SelectListType.ADD_GROUP_MEMBER.value, groupId)
        // Only carol is offered, because bob is already in the group.
        waitFor("friends outside the group") { add.mList.map { it.id } == listOf(carol) }
        pick(add, carol)
        waitTimed("added") { add.isFinishing }
        assertEquals(GroupRole.MEMBER.value, member(groupId, carol).role)

        val mute = selectList(SelectListType.MUTE_GROUP_MEMBER.value, groupId)
        // The 3 listed members are alice, bob and carol.
        waitFor("members listed") { mute.mList.size == 3 }
        assertEquals(false, mute.mList.single { it.id == alice }.canCheck) // the owner cannot be picked
        pick(mute, carol)
        // Muting asks for confirmation after the selection, unlike adding.
        confirm(mute)
        waitFor("muted") { mute.isFinishing }
        assertEquals(1, member(groupId, carol).isMuted)

        val remove = selectList(SelectListType.DEL_GROUP_MEMBER.value, groupId)
        pick(remove, bob, carol)
        confirm(remove)
        waitTimed("removed") { remove.isFinishing }
        // Removing bob and carol leaves only the owner, so the count is 1.
        assertEquals(1, groupInfo(groupId).memberCount)
    }

    @Test
    fun permissionSwitches() {
        val groupId = newGroup("Family", bob)
        // The screen receives the group info as an extra, and its switches start from those
        // values.
        val manager = open<GroupManagerActivity>("group_id" to groupId, "groupInfo" to groupInfo(groupId)).get()
        // Private chat starts out allowed, and switching it off stores allowPrivateChat as 0.
        assertTrue(manager.mBinding.stvAllowChat.switchIsChecked)
        manager.mBinding.stvAllowChat.setSwitchIsChecked(false)
        waitFor("private chat off") { groupInfo(groupId).allowPrivateChat == 0 }
        manager.mBinding.stvJoinConfirm.setSwitchIsChecked(true)
        waitFor("join approval on") { groupInfo(groupId).joinConfirm == 1 }
        // This switch is the inverse of admin_join: checked stores 0 (only managers invite) and
        // unchecked stores 1 (members may invite).
        assertTrue(manager.mBinding.stvJoinAdmin.switchIsChecked)
        manager.mBinding.stvJoinAdmin.setSwitchIsChecked(false)
        waitFor("members may invite") { groupInfo(groupId).admin_join == 1 }
        manager.mBinding.stvJoinAdmin.setSwitchIsChecked(true)
        waitFor("only managers invite") { groupInfo(groupId).admin_join == 0 }
        // the flag form sets admin join itself, not join approval
        manager.viewModel.setAdminJoin(groupId, 1)
        // After setAdminJoin(groupId, 1), admin_join is 1, while joinConfirm keeps the 1 that was
        // set through its switch earlier.
        waitFor("admin join by flag") { groupInfo(groupId).admin_join == 1 }
        assertEquals(1, groupInfo(groupId).joinConfirm)
    }

    @Test
    fun addAndRemoveAManager() {
        val groupId = newGroup("Family", bob, carol)
        // The controller is kept so that the screen can later be paused and resumed.
        val controller = open<GroupManagementsActivity>("group_id" to groupId)
        val managers = controller.get()
        val list: ListView = managers.mBinding.lvManagements
        waitFor("owner and add entry") { list.adapter.count == 1 }
        // Tapping the single row opens SelectListActivity in ADD_GROUP_MANAGER mode.
        list.adapter.getView(0, null, list).performClick()
        val toSelect = startedActivity(managers)!!
        assertEquals(SelectListType.ADD_GROUP_MANAGER.value, toSelect.getIntExtra("type", 0))

        val select = Robolectric.buildActivity(SelectListActivity::class.java, toSelect).setup().get()
        waitFor("the members") { select.mList.size == 3 }
        // The search is driven through the view model's text. Clearing it must bring back all 3
        // members, not leave the filtered one.
        select.searchViewModel.searchText.value = "bob"
        waitFor("the search") { select.mList.size == 1 }
        select.searchViewModel.searchText.value = ""
        waitFor("all members again once the search is cleared") { select.mList.size == 3 }
        pick(select, bob)
        confirm(select)
        waitFor("manager set") { select.isFinishing }
        assertEquals(GroupRole.MANAGER.value, member(groupId, bob).role)

        // The new manager shows up in the list only after this pause and resume.
        controller.pause().resume()
        waitFor("manager listed") { list.adapter.count == 2 }
        // Row 0's remove button demotes bob, and he returns to the MEMBER role.
        list.adapter.getView(0, null, list).findViewById<View>(R.id.tv_remove)!!.performClick()
        confirm(managers)
        waitFor("manager removed") { list.adapter.count == 1 }
        assertEquals(GroupRole.MEMBER.value, member(groupId, bob).role)
    }

    @Test
    fun atThirtyManagersTheAddEntryIsGone() {
        val others = manyMembers(30)
        val groupId = newGroup("Big", *others.toTypedArray())
        // setAdmin is a suspend function, so runBlocking makes all 30 users managers before the
        // screen opens.
        runBlocking { GroupTask().setAdmin(GroupIdAndMemberListIdRequest(groupId, ArrayList(others))) }
        val managers = open<GroupManagementsActivity>("group_id" to groupId).get()
        waitFor("managers listed") { managers.mList.size == 30 }
        // The add entry would be an item whose userId is "-1"; with 30 managers, no item has it.
        assertTrue(managers.mList.none { it.userId == "-1" })
    }

    @Test
    fun transferOwnership() {
        val groupId = newGroup("Family", bob, carol)
        val manager = open<GroupManagerActivity>("group_id" to groupId, "groupInfo" to groupInfo(groupId)).get()
        manager.mBinding.stvTransfer.performClick()
        val toTransfer = startedActivity(manager)!!
        val transfer = Robolectric.buildActivity(GroupSetNewGroupOwnerActivity::class.java, toTransfer).setup().get()
        // The 2 rows are bob and carol; the owner is not offered.
        waitFor("members listed") { transfer.mList.size == 2 }
        row<View>(transfer.mBinding.rv, transfer.mList.indexOfFirst { it.id == bob }).findViewById<View>(R.id.ll_item)!!.performClick()
        confirm(transfer)
        waitFor("transferred") { transfer.isFinishing }
        assertEquals(GroupRole.OWNER.value, member(groupId, bob).role)
        assertEquals(GroupRole.MEMBER.value, member(groupId, alice).role)
        // After the transfer, the roles swap, and the manager screen that started it also
        // finishes.
        assertTrue(manager.isFinishing)
    }
}
