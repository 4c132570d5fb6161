/*
 * Tests creating a group, the my-groups list, the group detail page with its switches and actions,
 * and leaving or dismissing a group, by driving the activities. A screen started by another screen
 * is taken from the captured intent and built from it with Robolectric, so each step also checks
 * the extras the next screen receives. After each action, the test waits for the screen or its
 * view model to change and then reads the stored group or member back through groupInfo and
 * member. The tests treat alice as the owner of every group that newGroup makes, and switch to bob
 * with signIn where a member's view is needed.
 */
package cn.rongcloud.im.ui.activity

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.ImageView
import android.view.View
import cn.rongcloud.im.db.GroupMember
import android.widget.EditText
import cn.rongcloud.im.R
import cn.rongcloud.im.constant.GroupRole
import cn.rongcloud.im.constant.SelectListType
import cn.rongcloud.im.server.response.SearchItemEntity
import cn.rongcloud.im.ui.widget.ForwardDialog
import cn.rongcloud.im.SealAppContext
import cn.rongcloud.im.base.EventBusEntity
import cn.rongcloud.im.manager.ResultCallback
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertTrue
import java.net.URL
import org.junit.Test
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Creating a group, my groups, the group detail page and leaving a group, through the screens. */
class GroupScreensTest : GroupTestBase() {

    @Test
    fun createAGroupWithChosenFriendsOpensItsChat() {
        val select = open<SelectListActivity>("type" to SelectListType.CREATE_GROUP.value).get()
        // The 2 rows are the friends on offer, bob and carol.
        waitFor("friends listed") { rowCount(select.mBinding.rv) == 2 }
        select.mBinding.rv.let { rv -> row<View>(rv, select.mList.indexOfFirst { it.id == bob }).findViewById<View>(R.id.ll_item)!!.performClick() }
        // Confirming starts CreateGroupActivity with the chosen members serialized under the
        // GroupMember extra.
        headRight(select).performClick()
        val toCreate = startedActivity(select)!!
        assertEquals(CreateGroupActivity::class.java.name, toCreate.component!!.className)
        // The serializable extra can be cast to a typed List only unchecked, hence the
        // suppression.
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf(bob), (toCreate.getSerializableExtra("GroupMember") as List<SearchItemEntity>).map { it.id })

        val create = org.robolectric.Robolectric.buildActivity(CreateGroupActivity::class.java, toCreate).setup().get()
        create.mBinding.createGroupname.setText("Hiking")
        headRight(create).performClick()
        var chat: android.content.Intent? = null
        // The started intent is captured inside the waiting lambda, so it is set as soon as the
        // chat appears. Its targetId is the new group's id.
        waitFor("group chat opened") { chat = startedActivity(create); chat != null }
        val groupId = chat!!.getStringExtra("targetId")!!
        assertTrue(isConversation(chat, groupId))
        assertEquals("Hiking", groupInfo(groupId).name)
        // 2 members: alice, who created the group, and bob.
        assertEquals(2, groupInfo(groupId).memberCount)
        assertTrue(create.isFinishing)
    }

    @Test
    fun aGroupCreatedWithAPictureShowsItAndServesItAsItsPortrait() {
        // The member list is passed directly as the extra, with an empty portrait URI for bob.
        val create = open<CreateGroupActivity>("GroupMember" to arrayListOf(SearchItemEntity(GroupMember(bob, "bob", Uri.EMPTY)))).get()
        create.mBinding.imgGroupPortrait.performClick()
        // The returned file is the picked picture, and its bytes are compared with the served
        // portrait below.
        val picture = pickPicture(create, "Circle.PNG")
        waitFor("the picked picture shown") { (create.mBinding.imgGroupPortrait.drawable as? BitmapDrawable)?.bitmap?.width == 4 }
        create.mBinding.createGroupname.setText("Book Circle")
        headRight(create).performClick()
        var chat: Intent? = null
        waitFor("group chat opened") { chat = startedActivity(create); chat?.getStringExtra("targetId") != null }
        val portrait = groupInfo(chat!!.getStringExtra("targetId")!!).portraitUri
        // The portrait is served by the local server under /app/ossImage/, and the picked name
        // "Circle.PNG" comes back lower-cased as "circle.png".
        assertTrue(portrait, portrait.startsWith("http://127.0.0.1:${server.port()}/app/ossImage/") && portrait.endsWith("circle.png"))
        // The served bytes equal the picked file's bytes, so the picture was stored without being
        // re-encoded.
        assertTrue(URL(portrait).readBytes().contentEquals(picture.readBytes()))
    }

    @Test
    fun creatingWithoutANameIsRefused() {
        val create = open<CreateGroupActivity>("GroupMember" to arrayListOf(SearchItemEntity(GroupMember(bob, "bob", Uri.EMPTY)))).get()
        headRight(create).performClick()
        idle()
        // With an empty name, the toast shows the group-name hint, and the screen stays open.
        assertEquals(create.getString(R.string.hint_group_name), ShadowToast.getTextOfLatestToast())
        assertFalse(create.isFinishing)
    }

    @Test
    fun myGroupsListsSearchesAndOpensTheChat() {
        newGroup("Family", bob)
        val work = newGroup("Work team", carol)
        val list = open<GroupListActivity>().get()
        waitFor("groups listed") { rowCount(list.mBinding.groupListview) == 2 }
        // The footer text comes from a format string filled with the group count, 2.
        assertEquals(list.getString(R.string.ac_group_list_group_number, 2), list.mBinding.footGroupSize.text.toString())

        list.mBinding.groupSearch.setText("Work")
        idle()
        // Searching "Work" leaves only "Work team", which becomes row 0 for the tap below.
        assertEquals(listOf("Work team"), list.mList.map { it.name })
        row<View>(list.mBinding.groupListview, 0).performClick()
        assertTrue(isConversation(startedActivity(list), work))
    }

    @Test
    fun inSelectModeATappedGroupIsAForwardTarget() {
        val family = newGroup("Family", bob)
        val message = Message.obtain(bob, Conversation.ConversationType.PRIVATE, TextMessage.obtain("hello"))
        // Passing is_select together with the messages to forward puts the list into select mode.
        val list = open<GroupListActivity>("is_select" to true, "forward_message_list" to arrayListOf(message)).get()
        waitFor("groups listed") { rowCount(list.mBinding.groupListview) == 1 }
        // The search box is hidden in select mode.
        assertEquals(View.GONE, list.mBinding.groupSearch.visibility)
        row<View>(list.mBinding.groupListview, 0).performClick()
        idle()
        // The tap opens a ForwardDialog tagged "manage" instead of a chat. Its forward_list holds
        // exactly one GROUP conversation, for the tapped group.
        val dialog = list.supportFragmentManager.findFragmentByTag("manage") as ForwardDialog
        val forwardList = dialog.requireArguments().getParcelableArrayList<Conversation>("forward_list")!!
        assertEquals(family, forwardList.single().targetId)
        assertEquals(Conversation.ConversationType.GROUP, forwardList.single().conversationType)
        assertNull(startedActivity(list))
    }

    @Test
    fun groupDetailShowsMembersNameAndCount() {
        val groupId = newGroup("Family", bob, carol)
        val detail = open<GroupDetailActivity>("targetId" to groupId).get()
        // 3 members, then the add and (for the owner) the remove tile
        waitFor("members shown") { rowCount(detail.mBinding.rv) == 5 }
        // The first three rows are the members in no fixed order, so they are compared as a set.
        assertEquals(setOf(alice, bob, carol), detail.mList.take(3).map { it.userId }.toSet())
        assertEquals("Family", detail.viewModel.groupName.value)
        // The count text embeds 3, one for each member.
        assertEquals("查看群成员（3）", detail.viewModel.groupMemberCount.value)
        // The owner is offered dismiss rather than quit.
        assertEquals(View.VISIBLE, detail.mBinding.groupDismiss.visibility)
        assertEquals(View.GONE, detail.mBinding.groupQuit.visibility)
        // Row 3 is the add tile, which follows the 3 member rows.
        row<View>(detail.mBinding.rv, 3).performClick()
        val add = startedActivity(detail)!!
        assertEquals(SelectListActivity::class.java.name, add.component!!.className)
        assertEquals(SelectListType.ADD_GROUP_MEMBER.value, add.getIntExtra("type", 0))
        assertEquals(groupId, add.getStringExtra("GroupId"))

        detail.mBinding.groupMemberSizeItem.performClick()
        val all = startedActivity(detail)!!
        assertEquals(TotalGroupMemberActivity::class.java.name, all.component!!.className)
        // The member list screen receives the viewer's role, here OWNER.
        assertEquals(GroupRole.OWNER.value, all.getIntExtra("role", -1))
        detail.mBinding.groupCode.performClick()
        val qr = startedActivity(detail)!!
        assertEquals(QrCodeDisplayActivity::class.java.name, qr.component!!.className)
        assertEquals(20, qr.getIntExtra("qrcode_display", 0))
        detail.mBinding.groupManager.performClick()
        assertEquals(GroupManagerActivity::class.java.name, startedActivity(detail)!!.component!!.className)
    }

    @Test
    fun theAddAndRemoveTilesShowTheirPicturesAlsoAfterComingBack() {
        val screen = open<GroupDetailActivity>("targetId" to newGroup("Family", bob, carol))
        val detail = screen.get()
        fun tiles(): List<Int> {
            // Each call waits for all 5 rows and then reads the resource ids that the pictures of
            // rows 3 and 4 were made from.
            waitTimed("the screen to settle") { rowCount(detail.mBinding.rv) == 5 }
            return listOf(3, 4).map { shadowOf(row<View>(detail.mBinding.rv, it).findViewById<ImageView>(R.id.iv_head)!!.drawable).createdFromResId }
        }
        assertEquals(listOf(R.drawable.ic_member_add, R.drawable.ic_member_delete), tiles())
        row<View>(detail.mBinding.rv, 3).performClick()
        // After the add tile is tapped, the screen goes through a full stop and restart. The tiles
        // must still show the same two pictures afterwards.
        screen.pause().stop().restart().start().resume()
        assertEquals(listOf(R.drawable.ic_member_add, R.drawable.ic_member_delete), tiles())
    }

    @Test
    fun doNotDisturbAndPinSwitches() {
        val groupId = newGroup("Family", bob)
        var sent = false
        // A message is sent first, so a group conversation exists for the pin and for the
        // read-back below.
        SealAppContext.getInstance().sendGroupMessage("hi", groupId, object : ResultCallback<String>() {
            override fun onSuccess(t: String) { sent = true }
            override fun onError(errString: String?) {}
        })
        waitFor("a message in the group") { sent }
        val detail = open<GroupDetailActivity>("targetId" to groupId).get()
        // Both switches start off before they are tapped.
        waitFor("switch states read") { detail.viewModel.groupTop.value == false && detail.viewModel.groupNotification.value == false }
        detail.mBinding.swGroupNotfaction.performClick()
        detail.mBinding.swGroupTop.performClick()
        idle()
        var status: Conversation.ConversationNotificationStatus? = null
        var conversation: Conversation? = null
        // Both values are read back through RongIM callbacks into local variables, and the wait
        // below holds until both callbacks have run.
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP, groupId,
            object : RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                override fun onSuccess(t: Conversation.ConversationNotificationStatus?) { status = t }
                override fun onError(e: RongIMClient.ErrorCode) {}
            })
        RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP, groupId,
            object : RongIMClient.ResultCallback<Conversation>() {
                override fun onSuccess(t: Conversation?) { conversation = t }
                override fun onError(e: RongIMClient.ErrorCode) {}
            })
        waitFor("states read back") { status != null && conversation != null }
        // Tapping the notification switch stores DO_NOT_DISTURB for the group conversation.
        assertEquals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, status)
        assertTrue(conversation!!.isTop)
    }

    @Test
    fun anOrdinaryMemberSeesNoManagementAndCanQuit() {
        val groupId = newGroup("Family", bob)
        signIn("bob")
        val detail = open<GroupDetailActivity>("targetId" to groupId).get()
        waitFor("members shown") { rowCount(detail.mBinding.rv) == 3 } // 2 members + add tile
        assertEquals(View.GONE, detail.mBinding.groupManager.visibility)
        assertEquals(View.GONE, detail.mBinding.groupDismiss.visibility)
        detail.mBinding.groupQuit.performClick()
        confirm(detail)
        waitFor("quit") { detail.isFinishing }
        // Quitting leaves bob stored in the group with role REMOVE.
        assertEquals(GroupRole.REMOVE.value, member(groupId, bob).role)
    }

    @Test
    fun theGroupChatClosesWhenIQuitButNotWhenAForwardFinishes() {
        val groupId = newGroup("Family", bob)
        signIn("bob")
        val chat = openChat(Conversation.ConversationType.GROUP, groupId, "Family")
        EventBus.getDefault().post(EventBusEntity().apply { finish = true }) // what a finished forward posts
        // An EventBus event with finish set leaves the group chat open.
        assertFalse(chat.isFinishing)

        val detail = open<GroupDetailActivity>("targetId" to groupId).get()
        waitFor("members shown") { rowCount(detail.mBinding.rv) == 3 }
        detail.mBinding.groupQuit.performClick()
        confirm(detail)
        // Quitting the group, by contrast, does close the chat.
        waitFor("the chat closed") { chat.isFinishing }
    }

    @Test
    fun renameTheGroup() {
        val groupId = newGroup("Family", bob)
        val detail = open<GroupDetailActivity>("targetId" to groupId).get()
        // The role becomes OWNER only once the detail has loaded, so the taps below reach a ready
        // screen.
        waitFor("detail loaded") { detail.viewModel.groupRole.value == GroupRole.OWNER.value }
        detail.mBinding.llGroupName.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        (shadowOf(dialog).view as EditText).setText("Big family")
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("renamed") { detail.viewModel.groupName.value == "Big family" }
        assertEquals("Big family", groupInfo(groupId).name)
    }

    @Test
    fun muteAll() {
        val groupId = newGroup("Family", bob)
        val detail = open<GroupDetailActivity>("targetId" to groupId).get()
        waitFor("detail loaded") { detail.viewModel.groupRole.value == GroupRole.OWNER.value }
        detail.mBinding.swGroupAllMute.performClick()
        waitFor("all muted") { detail.viewModel.allMute.value == true }
        // The all-mute switch stores isMuted on the group as 1 when on and 0 when off.
        assertEquals(1, groupInfo(groupId).isMuted)
        detail.mBinding.swGroupAllMute.performClick()
        waitFor("mute lifted") { detail.viewModel.allMute.value == false }
        assertEquals(0, groupInfo(groupId).isMuted)
    }

    @Test
    fun postAnAnnouncement() {
        val groupId = newGroup("Family", bob)
        val detail = open<GroupDetailActivity>("targetId" to groupId).get()
        waitFor("detail loaded") { detail.viewModel.groupRole.value == GroupRole.OWNER.value }
        detail.mBinding.groupAnnouncement.performClick()
        val toNotice = startedActivity(detail)!!
        assertEquals(GroupNoticeActivity::class.java.name, toNotice.component!!.className)

        val notice = org.robolectric.Robolectric.buildActivity(GroupNoticeActivity::class.java, toNotice).setup().get()
        notice.mBinding.editArea.setText("Dinner at 7")
        // while the notice message can't be sent, the dialog closes with the error
        RongIM.getInstance().disconnect()
        headRight(notice).performClick()
        confirm(notice)
        waitFor("the send error") { ShadowToast.getTextOfLatestToast() == "RC_NOT_CONNECTED" }
        // After the failure, the dialog has closed and the notice screen stays open for a retry.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Signing in again reconnects, so the second attempt can send.
        signIn("alice")
        headRight(notice).performClick()
        confirm(notice)
        waitFor("bulletin saved") { notice.isFinishing }
        assertEquals("Dinner at 7", groupInfo(groupId).bulletin)
        // The detail page shows the bulletin with "..." appended: "Dinner at 7" becomes "Dinner at
        // 7...".
        waitFor("detail shows it") { detail.viewModel.groupBulletin.value == "Dinner at 7..." }
    }

    @Test
    fun dismissTheGroupAndItLeavesMyGroups() {
        val groupId = newGroup("Family", bob)
        newGroup("Work", carol)
        val detail = open<GroupDetailActivity>("targetId" to groupId).get()
        waitFor("detail loaded") { detail.viewModel.groupRole.value == GroupRole.OWNER.value }
        detail.mBinding.groupDismiss.performClick()
        confirm(detail)
        waitFor("dismissed") { detail.isFinishing }
        // The dismissed group is still found, marked isDeleted 1.
        assertEquals(1, groupInfo(groupId).isDeleted)

        val list = open<GroupListActivity>().get()
        waitFor("groups listed") { list.viewModel.groupList.value != null }
        // Once the list has loaded, only the remaining group, "Work", is shown.
        assertEquals(listOf("Work"), list.mList.map { it.name })
    }
}
