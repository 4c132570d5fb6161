/*
 * Tests the conversation screen as alice, after users() has registered bob and alice and signed
 * alice in. Each test opens a chat through openChat and then works the views with the helpers
 * here. send fills the input and clicks send, clickPlugin opens the plugin panel and taps a tile
 * by its title, and rowText reads a row. Incoming messages are injected with ImServer.deliver, and
 * waitFor drives the main looper because results arrive from other threads.
 */
package cn.rongcloud.im.chat

import android.view.View
import android.widget.EditText
import android.widget.GridLayout
import android.widget.TextView
import cn.rongcloud.im.AppTest
import cn.rongcloud.im.R
import cn.rongcloud.im.db.Groups
import cn.rongcloud.im.im.message.GroupInviteMessage
import cn.rongcloud.im.im.message.GroupMessage
import cn.rongcloud.im.manager.GroupManager
import cn.rongcloud.im.manager.GroupMemberManager
import cn.rongcloud.im.server.request.CreateGroupRequest
import cn.rongcloud.im.task.GroupTask
import cn.rongcloud.im.task.AppTask
import cn.rongcloud.im.ui.activity.ConversationActivity
import cn.rongcloud.im.ui.activity.RedPacketActivity
import cn.rongcloud.im.ui.activity.WebActivity
import io.rong.imlib.ImServer
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MessageContent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The conversation screen: opening, sending, the plugin panel, shake and the group notices. */
class ConversationTest : AppTest() {
    lateinit var alice: String
    lateinit var bob: String

    @Before
    fun users() {
        // bob exists only as a target; alice is the only one who signs in, so every chat here is
        // seen from her side.
        bob = createUser("bob", "13900000002")
        alice = createUser("alice", "13900000001")
        signIn("alice")
    }

    /** The text a row of the message list shows (text messages and notices). */
    fun ConversationActivity.rowText(position: Int): String {
        val row = list().adapter.getView(position, null, list())
        // Tries android.R.id.text1 first and then R.id.rc_msg, so one helper reads both kinds of
        // row; a row with neither fails on the !!.
        val text = row.findViewById<TextView>(android.R.id.text1) ?: row.findViewById<TextView>(R.id.rc_msg)
        return text!!.text.toString()
    }

    fun ConversationActivity.send(text: String) {
        findViewById<EditText>(R.id.et_input)!!.setText(text)
        findViewById<View>(R.id.btn_send)!!.performClick()
    }

    fun ConversationActivity.pluginTitles(): List<String> {
        val panel = findViewById<GridLayout>(R.id.gl_plugins)!!
        // Returns the titles in grid order, so tests can check the panel's layout and find a
        // tile's index.
        return (0 until panel.childCount).map { panel.getChildAt(it).findViewById<TextView>(R.id.tv_plugin_title)!!.text.toString() }
    }

    fun ConversationActivity.clickPlugin(title: String) {
        // Opens the panel first so its tiles exist. A title missing from the list gives index -1,
        // getChildAt returns null and the click fails.
        findViewById<View>(R.id.iv_plugin)!!.performClick()
        val panel = findViewById<GridLayout>(R.id.gl_plugins)!!
        panel.getChildAt(pluginTitles().indexOf(title)).performClick()
    }

    @Test
    fun aPrivateAndAGroupChatSendTextsThatShowInTheList() {
        val chat = openChat(Conversation.ConversationType.PRIVATE, bob, "bob")
        assertEquals("bob", chat.mBinding.tvTitle.text.toString())
        chat.send("hello bob")
        // The row appears asynchronously after the send, so the test polls until the adapter holds
        // exactly one message.
        waitFor("the sent text") { chat.list().adapter.count == 1 }
        assertEquals("hello bob", chat.rowText(0))
        assertEquals(View.VISIBLE, chat.list().adapter.getView(0, null, chat.list()).findViewById<View>(R.id.tv_send_time)!!.visibility)

        // g1 is used as a bare id; no group is created for it on the server.
        val group = openChat(Conversation.ConversationType.GROUP, "g1", "the group")
        assertEquals("the group", group.mBinding.tvTitle.text.toString())
        group.send("hello group")
        waitFor("the group text") { group.list().adapter.count == 1 }
        assertEquals("hello group", group.rowText(0))
        // reopening shows the history
        val again = openChat(Conversation.ConversationType.PRIVATE, bob, "bob")
        // A fresh activity for the same target loads the stored message, which shows that the
        // history outlives the first screen.
        waitFor("the history") { again.list().adapter.count == 1 }
        assertEquals("hello bob", again.rowText(0))
    }

    @Test
    fun thePluginPanelDependsOnTheTypeAndAClosedSwitchSaysSo() {
        val chat = openChat(Conversation.ConversationType.PRIVATE, bob, "bob")
        // The private chat has one tile more than the group chat, 语音通话, placed last.
        assertEquals(listOf("图片", "语音输入", "小视频", "抖一抖", "发红包", "收藏", "文件", "语音通话"), chat.pluginTitles())
        val group = openChat(Conversation.ConversationType.GROUP, "g1", "the group")
        assertEquals(listOf("图片", "语音输入", "小视频", "抖一抖", "发红包", "收藏", "文件"), group.pluginTitles())

        // the switches come from the server's params and are read on each click
        server.setParam("send_file", 0)
        server.setParam("group_small_video", 0)
        // Fetches the changed params so that the clicks that follow see both switches at 0.
        runBlocking { AppTask().getParams() }
        group.clickPlugin("文件")
        // With send_file at 0, the group's file tile only shows a toast.
        assertEquals("文件功能暂未开放", ShadowToast.getTextOfLatestToast())
        group.clickPlugin("小视频")
        assertEquals("小视频功能暂未开放", ShadowToast.getTextOfLatestToast())
        chat.clickPlugin("小视频")
        // The private chat's 小视频 gives a different toast from the one the closed group switch
        // gives.
        assertEquals("小视频在此环境不可用", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun openingAGroupChatStoresItsMembersForTheRedPacketForm() {
        // Creating the group with bob yields two members, alice as the creator plus bob.
        val group = runBlocking { GroupTask().createGroup(CreateGroupRequest("team", arrayListOf(bob), "")) }.data!!.groupId
        val chat = openChat(Conversation.ConversationType.GROUP, group, "team")
        // Opening the chat is what stores the members locally; the test waits until both are
        // there.
        waitFor("the members stored") { GroupMemberManager.getInstance().getGroupMemberListFromDB(group).size == 2 }
        chat.clickPlugin("发红包")
        val form = Robolectric.buildActivity(RedPacketActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The form reads the stored member count into its hint: 2 members give 本群共2人.
        waitFor("the member count") { form.mBinding.etCount.hint == "本群共2人" }
    }

    @Test
    fun aShakeIsSentAndShown() {
        val chat = openChat(Conversation.ConversationType.PRIVATE, bob, "bob")
        chat.clickPlugin("抖一抖")
        waitFor("the shake") { chat.list().adapter.count == 1 }
        // The shake row shows the sender's name followed by 抖了一下.
        assertEquals("alice 抖了一下", chat.rowText(0))
        // rc_left is hidden on the shake row.
        assertEquals(View.GONE, chat.list().adapter.getView(0, null, chat.list()).findViewById<View>(R.id.rc_left)!!.visibility)
    }

    @Test
    fun groupNoticesAndInvitesRenderAndAnInviteOpensItsPage() {
        // Stores g1 with its announcement locally, so the chat can take its title and notice from
        // the database.
        GroupManager.getInstance().addGroupToDB(Groups("g1", "the group", "", 2, "meeting at noon", 1))
        waitFor("the group in the database") { GroupManager.getInstance().getGroupsInfoFromDB("g1") != null }
        // Both notices are delivered before the chat opens, so the screen has to load them as
        // history.
        ImServer.deliver(Conversation.ConversationType.GROUP, alice, "g1", content<GroupMessage>("bob joined the group"))
        val invite = """{"url":"http://127.0.0.1/pages/invite","title":"Join us","content":"a party","thumbnail":""}"""
        ImServer.deliver(Conversation.ConversationType.GROUP, alice, "g1", content<GroupInviteMessage>(invite))

        // The empty title shows that the header text comes from the stored group.
        val group = openChat(Conversation.ConversationType.GROUP, "g1", "")
        assertEquals("the group", group.mBinding.tvTitle.text.toString())
        assertEquals(View.VISIBLE, group.mBinding.llAnnouce.visibility)
        assertEquals("meeting at noon", group.mBinding.tvAnnounceMsg.text.toString())
        waitFor("the notices") { group.list().adapter.count == 2 }
        assertEquals("bob joined the group", group.rowText(0))

        val row = group.list().adapter.getView(1, null, group.list())
        assertEquals("Join us", row.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals("a party", row.findViewById<TextView>(R.id.tv_content)!!.text.toString())
        // A click on the invite's content view opens WebActivity carrying its url.
        group.messageView(1).performClick()
        val page = shadowOf(app).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        assertEquals("http://127.0.0.1/pages/invite", page.getStringExtra("url"))
    }

    /**
     * Builds a message through its ByteArray constructor from a JSON object whose content field
     * holds text. The same helper therefore makes a GroupMessage and a GroupInviteMessage, whose
     * text is itself JSON.
     */
    private inline fun <reified T : MessageContent> content(text: String): T =
        T::class.java.getConstructor(ByteArray::class.java)
            .newInstance(org.json.JSONObject().put("content", text).toString().toByteArray())
}
