/*
 * Tests favourites and forwarding as alice. Before each test, users() signs her in and saves two
 * favourites on the server, first fav and then second fav. Each screen is built with Robolectric
 * from the intent the previous screen started. Confirm dialogs are found in the fragment manager
 * and confirmed through bind.btnOk. history reads the messages of a conversation back from the IM
 * client to check where a forward landed. RecyclerView.row lays a list out by hand, since no
 * window does it here.
 */
package cn.rongcloud.im.chat

import android.content.Intent
import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.im.AppTest
import cn.rongcloud.im.R
import cn.rongcloud.im.constant.SelectListType
import cn.rongcloud.im.model.AccountInfo
import cn.rongcloud.im.server.request.CreateGroupRequest
import cn.rongcloud.im.task.AccountTask
import cn.rongcloud.im.task.AppTask
import cn.rongcloud.im.task.FriendTask
import cn.rongcloud.im.task.GroupTask
import cn.rongcloud.im.ui.activity.ConversationActivity
import cn.rongcloud.im.ui.activity.FavDetailActivity
import cn.rongcloud.im.ui.activity.FavListActivity
import cn.rongcloud.im.ui.activity.ForwardActivity
import cn.rongcloud.im.ui.activity.GroupListActivity
import cn.rongcloud.im.ui.activity.SelectListActivity
import cn.rongcloud.im.ui.widget.FavSendDialog
import cn.rongcloud.im.ui.widget.ForwardDialog
import io.rong.imkit.model.UIMessage
import io.rong.imlib.ImServer
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Favourites (list, detail, delete, send into a chat, forward) and forwarding to a friend or a group. */
class FavouriteForwardTest : AppTest() {
    lateinit var alice: String
    lateinit var bob: String

    @Before
    fun users() {
        bob = createUser("bob", "13900000002")
        alice = createUser("alice", "13900000001")
        signIn("alice")
        runBlocking {
            // Both favourites refer to bob. The list shows the later one first, so second fav
            // takes row 0 and first fav row 1.
            AppTask().addFav("first fav", 1, 1, bob, "m1")
            AppTask().addFav("second fav", 1, 1, bob, "m2")
        }
    }

    /** Lays a list out (no window draws it here) and returns the row at position. */
    private fun RecyclerView.row(position: Int): View {
        // Measures at a fixed 1000×2000 so rows get view holders; without a layout,
        // findViewHolderForAdapterPosition returns null and the !! fails.
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 2000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The texts of alice's messages in a conversation, oldest first. */
    private fun history(type: Conversation.ConversationType, targetId: String): List<String> {
        var texts: List<String>? = null
        RongIMClient.getInstance().getHistoryMessages(type, targetId, object : RongIMClient.ResultCallback<List<Message>>() {
            // Casts every content to TextMessage, so the helper suits only conversations that hold
            // text messages.
            override fun onSuccess(list: List<Message>) { texts = list.map { (it.content as TextMessage).content } }
            override fun onError(e: RongIMClient.ErrorCode) {}
        })
        // getHistoryMessages answers through a callback, and waitFor runs the looper until it has.
        waitFor("the history") { texts != null }
        return texts!!
    }

    private fun forwardScreen(text: String): ForwardActivity {
        val intent = Intent(app, ForwardActivity::class.java)
            .putParcelableArrayListExtra("forward_message_list", arrayListOf(Message.obtain(alice, Conversation.ConversationType.PRIVATE, TextMessage.obtain(text))))
        return Robolectric.buildActivity(ForwardActivity::class.java, intent).setup().get()
    }

    /** Opens the chat with bob and long-presses its first message: the message menu. */
    private fun messageMenuInTheChatWithBob(): ConversationActivity {
        val chat = openChat(Conversation.ConversationType.PRIVATE, bob, "bob")
        // Waits for at least one row, since the long press needs a view to press.
        waitFor("the message") { chat.list().adapter.count > 0 }
        // The long press on the provider's view brings up the message menu as an AlertDialog.
        chat.messageView(0).performLongClick()
        return chat
    }

    @Test
    fun aTextFavouritedFromTheChatShowsInFavourites() {
        ImServer.deliver(Conversation.ConversationType.PRIVATE, bob, alice, TextMessage.obtain("keep this"))
        messageMenuInTheChatWithBob()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0) // 收藏
        // Success shows only as the toast text.
        waitFor("saved") { ShadowToast.getTextOfLatestToast() == "收藏成功" }
        val favourites = Robolectric.buildActivity(FavListActivity::class.java,
            Intent(app, FavListActivity::class.java).putExtra("type", FavListActivity.FavListType.EDIT.value)).setup().get()
        // The two favourites from users() plus the new one give 3, and the new one comes first.
        waitFor("the favourites") { favourites.mList.size == 3 }
        assertEquals("keep this", favourites.mList[0].content)
        assertEquals(listOf("1", "bob"), favourites.mList[0].let { listOf(it.source, it.sourceName) }) // from the private chat with bob
    }

    @Test
    fun aMessageForwardedFromTheChatArrivesInAnotherFriendsChat() {
        // carol is registered but not befriended; she appears in the forward screen only because
        // she has a recent chat.
        val carol = createUser("carol", "13900000003")
        ImServer.deliver(Conversation.ConversationType.PRIVATE, bob, alice, TextMessage.obtain("pass it on"))
        // A short pause makes carol's message later than bob's, so her chat sorts first among the
        // recent chats.
        Thread.sleep(5)
        ImServer.deliver(Conversation.ConversationType.PRIVATE, carol, alice, TextMessage.obtain("hi alice"))
        val chat = messageMenuInTheChatWithBob()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1) // 转发
        val forward = Robolectric.buildActivity(ForwardActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        // Two recent chats, bob's and carol's.
        waitFor("the recent chats") { forward.mList.size == 2 }
        forward.findViewById<RecyclerView>(R.id.rv_recent)!!.row(0).performClick() // carol, the newest
        // Lets the confirm dialog attach before the fragment manager is searched for it.
        idle()
        forward.supportFragmentManager.fragments.filterIsInstance<ForwardDialog>().single().bind!!.btnOk.performClick()
        // carol's conversation must hold her own message first and the forwarded text after it.
        waitFor("the forwarded message") { history(Conversation.ConversationType.PRIVATE, carol) == listOf("hi alice", "pass it on") }
    }

    @Test
    fun favouritesAreListedShownDeletedAndForwarded() {
        // Puts a message into the chat with bob, so that chat is recent and its history starts
        // with this text before the forwarded favourite.
        ImServer.deliver(Conversation.ConversationType.PRIVATE, alice, bob, TextMessage.obtain("hi bob"))
        val favourites = Robolectric.buildActivity(FavListActivity::class.java,
            Intent(app, FavListActivity::class.java).putExtra("type", FavListActivity.FavListType.EDIT.value)).setup().get()
        waitFor("the favourites") { favourites.mList.size == 2 }
        // Row 0 shows the newer favourite.
        assertEquals("second fav", favourites.mBinding.rv.row(0).findViewById<TextView>(R.id.tv_content)!!.text.toString())

        favourites.mBinding.rv.row(0).performClick()
        // A tap opens the detail screen for that favourite, showing the same content.
        val detail = Robolectric.buildActivity(FavDetailActivity::class.java, shadowOf(favourites).nextStartedActivity).setup().get()
        assertEquals("second fav", detail.mBinding.tvContent.text.toString())

        assertTrue("the long press is consumed, so no tap follows it", favourites.mBinding.rv.row(0).performLongClick())
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1) // 删除
        waitFor("the deletion") { favourites.mList.size == 1 }
        // Checks the server as well: only first fav remains there.
        assertEquals(listOf("first fav"), runBlocking { AppTask().getFavList(1) }.data!!.list.map { it.content })

        favourites.mBinding.rv.row(0).performLongClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0) // 转发
        val forward = Robolectric.buildActivity(ForwardActivity::class.java, shadowOf(favourites).nextStartedActivity).setup().get()
        // The chat with bob is the only recent chat.
        waitFor("the recent chats") { forward.mList.size == 1 }
        val recent = forward.findViewById<RecyclerView>(R.id.rv_recent)!!.row(0)
        recent.performClick()
        idle()
        forward.supportFragmentManager.fragments.filterIsInstance<ForwardDialog>().single().bind!!.btnOk.performClick()
        waitFor("the forwarded favourite") { history(Conversation.ConversationType.PRIVATE, bob) == listOf("hi bob", "first fav") }
        // The forward screen closes itself after sending.
        assertTrue(forward.isFinishing)
    }

    @Test
    fun aFavouriteIsSentIntoTheChatFromThePlugin() {
        val chat = openChat(Conversation.ConversationType.PRIVATE, bob, "bob")
        chat.findViewById<View>(R.id.iv_plugin)!!.performClick()
        val panel = chat.findViewById<GridLayout>(R.id.gl_plugins)!!
        (0 until panel.childCount).map { panel.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_plugin_title)!!.text == "收藏" }.performClick()
        val open = shadowOf(chat).nextStartedActivity
        // The plugin opens the favourites list in SEND mode, not EDIT.
        assertEquals(FavListActivity.FavListType.SEND.value, open.getIntExtra("type", 0))

        val favourites = Robolectric.buildActivity(FavListActivity::class.java, open).setup().get()
        waitFor("the favourites") { favourites.mList.size == 2 }
        // Row 1 is first fav, the older favourite.
        favourites.mBinding.rv.row(1).performClick()
        idle()
        favourites.supportFragmentManager.fragments.filterIsInstance<FavSendDialog>().single().bind!!.btnOk.performClick()
        // Confirming closes the list at once, before the message shows in the chat.
        assertTrue(favourites.isFinishing)
        val list = chat.list()
        // The favourite arrives in the chat as a text message.
        waitFor("the favourite in the chat") { list.adapter.count == 1 }
        assertEquals("first fav", ((list.adapter.getItem(0) as UIMessage).content as TextMessage).content)
    }

    @Test
    fun aMessageIsForwardedToAFriendAndToAGroup() {
        // Makes alice and bob friends: alice asks, bob signs in and accepts, and then alice logs
        // in again.
        runBlocking {
            FriendTask().addFriend(bob, "10", "hi")
            AccountTask().login("bob", "secret")
            FriendTask().agreeFriendships(alice)
            AccountTask().login("alice", "secret")
        }
        // Signs in fully again, so the saved account, the local data and the IM connection are
        // alice's after bob's login.
        signIn("alice")
        // A group with bob gives alice exactly one group to choose.
        val group = runBlocking { GroupTask().createGroup(CreateGroupRequest("team", arrayListOf(bob), "")) }.data!!.groupId
        assertEquals(alice, AccountInfo.getAccountId())

        val toFriend = forwardScreen("forward me")
        toFriend.findViewById<View>(R.id.tv_select_friend)!!.performClick()
        val select = shadowOf(toFriend).nextStartedActivity
        assertEquals(SelectListType.ISFORWARD.value, select.getIntExtra("type", 0))
        val friends = Robolectric.buildActivity(SelectListActivity::class.java, select).setup().get()
        // bob is alice's only friend.
        waitFor("the friends") { friends.mList.size == 1 }
        // The click goes to ll_item inside the row, the view that selects the friend.
        friends.mBinding.rv.row(0).findViewById<View>(R.id.ll_item)!!.performClick()
        // btn_right confirms the selection and brings up the forward dialog.
        friends.findViewById<View>(R.id.btn_right)!!.performClick()
        idle()
        friends.supportFragmentManager.fragments.filterIsInstance<ForwardDialog>().single().bind!!.btnOk.performClick()
        // bob's conversation holds only the forwarded text.
        waitFor("the message to the friend") { history(Conversation.ConversationType.PRIVATE, bob) == listOf("forward me") }
        assertTrue(toFriend.isFinishing) // told by the select screen

        val toGroup = forwardScreen("to the team")
        toGroup.findViewById<View>(R.id.tv_select_group)!!.performClick()
        // The group picker is the screen that toGroup started.
        val groups = Robolectric.buildActivity(GroupListActivity::class.java, shadowOf(toGroup).nextStartedActivity).setup().get()
        waitFor("the groups") { groups.mList.size == 1 }
        groups.mBinding.groupListview.row(0).performClick()
        idle()
        groups.supportFragmentManager.fragments.filterIsInstance<ForwardDialog>().single().bind!!.btnOk.performClick()
        waitFor("the message to the group") { history(Conversation.ConversationType.GROUP, group) == listOf("to the team") }
        // As on the friend path, the forward screen finishes once the group send is confirmed.
        assertTrue(toGroup.isFinishing)
    }
}
