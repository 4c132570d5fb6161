/*
 * Tests red packets, the balance, products and the bill end to end. This covers sending from the
 * red packet screen, grabbing through the message bubble and its dialog, the detail and history
 * lists, the product list, exchanges and the bill. Before each test, alice is recharged with 100,
 * the service charge parameter is set to 5 and loaded into the app, and alice signs in. Other
 * users act through the task layer after AccountTask logins. Screens are built with Robolectric
 * from the intents the app starts, and list rows are read after a forced layout.
 */
package cn.rongcloud.im.ui.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.im.AppTest
import cn.rongcloud.im.R
import cn.rongcloud.im.im.message.RedPacketMessage
import cn.rongcloud.im.im.module.RedPacketPlugin
import cn.rongcloud.im.im.provider.RedPacketProvider
import cn.rongcloud.im.model.AccountInfo
import cn.rongcloud.im.server.request.CreateGroupRequest
import cn.rongcloud.im.task.AccountTask
import cn.rongcloud.im.task.AppTask
import cn.rongcloud.im.task.BalanceTask
import cn.rongcloud.im.task.GroupTask
import cn.rongcloud.im.ui.widget.CommonDialog
import cn.rongcloud.im.ui.widget.RedPakcetDialog
import io.rong.imkit.RongExtension
import io.rong.imkit.model.UIMessage
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation.ConversationType
import io.rong.imlib.model.Message
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Red packets, balance, products and bill (issue 10) through their screens. */
class MoneyTest : AppTest() {
    lateinit var alice: String
    lateinit var bob: String
    lateinit var carol: String

    @Before
    fun setUp() {
        // Only alice has money; bob and carol start with none unless a test recharges them.
        alice = createUser("alice", "13800000001")
        bob = createUser("bob", "13800000002")
        carol = createUser("carol", "13800000003")
        server.recharge(alice, "100")
        // A charge of 5 acts as a 5% fee on exchanges, as the product tests show. getParams loads
        // it into the app before any screen needs it.
        server.setParam("service_charge", 5)
        runBlocking { AppTask().getParams() }
        signIn("alice")
    }

    // ---- send ----

    @Test
    fun sendInAPrivateChatRefusingMoreThanTheBalance() {
        val send = openSendScreen(ConversationType.PRIVATE, bob)
        // In a private chat the count is fixed at 1 and the packet type list is hidden.
        assertEquals("1", send.mBinding.etCount.text.toString())
        assertEquals(View.GONE, send.mBinding.rvRedpacket.visibility)

        // 500 is more than alice's 100, so the server refuses and the screen stays open.
        send.mBinding.etPrice.setText("500")
        send.mBinding.btnCreate.performClick()
        waitFor("refusal") { ShadowToast.getTextOfLatestToast() == "余额不足" }
        assertFalse(send.isFinishing)

        // An amount of 5 goes through: the screen closes, the chat holds one red packet message
        // with the default title and alice's nickname, and the balance is 100 − 5 = 95.00.
        send.mBinding.etPrice.setText("5")
        send.mBinding.btnCreate.performClick()
        waitFor("sent") { send.isFinishing }
        val packet = messages(ConversationType.PRIVATE, bob).single().content as RedPacketMessage
        assertEquals("恭喜发财，大吉大利", packet.title)
        assertEquals("alice", packet.nickname)
        assertEquals("95.00", balance())
    }

    @Test
    fun sendInAGroupWithTheTypesFromParams() {
        val group = group(bob, carol)
        val send = openSendScreen(ConversationType.GROUP, group)
        // The packet types and the group size come from asynchronous requests. The hint counts
        // alice, bob and carol as 3, and the first type starts selected.
        waitFor("types and member count") { send.mList.size == 2 && send.mBinding.etCount.hint == "本群共3人" }
        assertTrue(send.mList[0].check)

        // Without a layout the list has no child views to click.
        layOut(send.mBinding.rvRedpacket)
        send.mBinding.rvRedpacket.getChildAt(1).performClick() // "普通红包": the amount is per packet
        assertEquals("单个金额", send.mBinding.tvTotalText.text.toString())
        assertEquals(listOf(false, true), send.mList.map { it.check })

        // Two packets of 3 each cost 6, so the balance drops from 100 to 94.00; the typed text
        // becomes the message title.
        send.mBinding.etCount.setText("2")
        send.mBinding.etPrice.setText("3")
        send.mBinding.etText.setText("大家好")
        send.mBinding.btnCreate.performClick()
        waitFor("sent") { send.isFinishing }
        assertEquals("大家好", (messages(ConversationType.GROUP, group).single().content as RedPacketMessage).title)
        assertEquals("94.00", balance())
    }

    // ---- open / grab ----

    @Test
    fun grabAPacketThenASecondTimeGoesStraightToTheDetail() {
        // Alice sends bob a private packet of 5 through the task layer. Bob then signs in and
        // reads it in his chat with alice.
        runBlocking { BalanceTask().createRedPacket(bob, 1, 1, "5", "", "1") }
        signIn("bob")
        val message = messages(ConversationType.PRIVATE, alice).single()
        val host = host()
        val (bubble, ui) = bubble(host, message)
        // A packet from someone else is drawn with the left background.
        assertEquals(R.drawable.bg_redpacket_left, shadowOf(bubble.background).createdFromResId)

        val dialog = openDialog(host, bubble, ui)!!
        // The open button appears once the packet's state has loaded and the packet can still be
        // grabbed.
        waitFor("can grab") { dialog.mBinding!!.ivOpen.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, dialog.mBinding!!.llItem.visibility)
        ShadowChoreographer.setPaused(true) // the flip animation loops until the answer; frames wait for the clock
        dialog.mBinding!!.ivOpen.performClick()
        // The grab opens the detail screen for this packet. Bob, who started with nothing, now has
        // 5.00.
        val detail = waitForStarted(host)
        assertEquals(RedPacketDetailActivity::class.java.name, detail.component!!.className)
        assertEquals((message.content as RedPacketMessage).packetId, detail.getStringExtra("packetId"))
        assertEquals("5.00", balance())

        // Binding again after the grab shows the packet as opened: the UIMessage and the stored
        // message both carry isopen, and the background changes to the done one.
        RedPacketProvider().bindView(bubble, 0, message.content as RedPacketMessage, ui)
        assertEquals("isopen", ui.extra)
        assertEquals("isopen", messages(ConversationType.PRIVATE, alice).single().extra)
        assertEquals(R.drawable.bg_redpacket_left_done, shadowOf(bubble.background).createdFromResId)

        // status 4, already grabbed: the dialog opens the detail without grabbing again
        openDialog(host, bubble, ui)
        assertEquals(RedPacketDetailActivity::class.java.name, waitForStarted(host).component!!.className)
        // The balance stays at 5.00, so nothing was grabbed a second time.
        assertEquals("5.00", balance())
    }

    @Test
    fun anotherMembersGroupPacketArrivesInMyOpenChatAndIsGrabbed() {
        val group = group(bob, carol)
        // Bob needs money to send. The task logins switch to bob to send into the group, then back
        // to alice.
        server.recharge(bob, "10")
        val chat = openChat(ConversationType.GROUP, group, "money")
        runBlocking {
            AccountTask().login("bob", "secret")
            BalanceTask().createRedPacket(group, 2, 1, "5", "", "1")
            AccountTask().login("alice", "secret")
        }
        // The packet reaches alice's open chat through the IM connection, without a reload.
        waitFor("bob's packet in the chat") { chat.list().adapter.count == 1 }
        chat.messageView(0).performClick()
        idle()
        val dialog = chat.supportFragmentManager.fragments.filterIsInstance<RedPakcetDialog>().single()
        waitFor("can grab") { dialog.mBinding!!.ivOpen.visibility == View.VISIBLE }
        ShadowChoreographer.setPaused(true)
        dialog.mBinding!!.ivOpen.performClick()
        assertEquals(RedPacketDetailActivity::class.java.name, waitForStarted(chat).component!!.className)
        // Alice gets the whole 5 on top of her 100, which makes 105.00.
        assertEquals("105.00", balance())
    }

    @Test
    fun anEmptyPacketSaysNoneLeftAndAnExpiredOneTimedOut() {
        val group = group(bob, carol)
        // A packet of 1 that bob grabs first leaves nothing for carol.
        runBlocking { BalanceTask().createRedPacket(group, 2, 1, "1", "", "1") }
        val message = messages(ConversationType.GROUP, group).single()
        runBlocking {
            AccountTask().login("bob", "secret")
            BalanceTask().grabRedPacket((message.content as RedPacketMessage).packetId)
        }
        signIn("carol")
        val host = host()
        val (bubble, ui) = bubble(host, message)
        val dialog = openDialog(host, bubble, ui)!!
        // Carol's dialog shows the none-left text and the check link, and no open button.
        waitFor("none left") { dialog.mBinding!!.tvLastOpen.visibility == View.VISIBLE }
        assertEquals(View.GONE, dialog.mBinding!!.ivOpen.visibility)
        assertEquals(View.VISIBLE, dialog.mBinding!!.tvCheck.visibility)

        // A lifetime of 0 makes the next packet expire at once. It is the newest message, so
        // last() picks it.
        server.setRedPacketLifetime(0)
        signIn("alice")
        runBlocking { BalanceTask().createRedPacket(group, 2, 2, "1", "", "1") }
        val expired = messages(ConversationType.GROUP, group).last()
        signIn("carol")
        val (bubble2, ui2) = bubble(host, expired)
        val dialog2 = openDialog(host, bubble2, ui2)!!
        waitFor("timed out") { dialog2.mBinding!!.tvTimeout.visibility == View.VISIBLE }
    }

    // ---- detail and history ----

    @Test
    fun theDetailShowsWhoGotHowMuchAndTheBestLuck() {
        val group = group(bob, carol)
        // A packet of 10 in 2 parts. Bob and carol each grab one, and the amount each got is
        // recorded.
        val packetId = runBlocking { BalanceTask().createRedPacket(group, 2, 2, "10", "", "1") }.data!!.packetId
        val got = mutableMapOf<String, String>()
        for (name in listOf("bob", "carol")) runBlocking {
            AccountTask().login(name, "secret")
            got[name] = BalanceTask().grabRedPacket(packetId).data!!.money
        }
        val detail = Robolectric.buildActivity(RedPacketDetailActivity::class.java,
            Intent().putExtra("packetId", packetId)).setup().get()
        waitFor("detail") { detail.mList.size == 2 }
        assertEquals("alice的红包", detail.mBinding.tvRedpacketTitle.text.toString())
        // The price line shows carol's share.
        assertEquals("￥" + got["carol"], detail.mBinding.tvPrice.text.toString())
        assertTrue(detail.mBinding.tvNumAndTime.text.startsWith("2个红包，"))
        val rows = rows(detail.mBinding.rv)
        // Rows start with the taker's name, bob's row first.
        assertEquals(listOf("bob", "carol"), rows.map { it[0] })
        // Only the larger share gets the best-luck mark, and on equal amounts the test expects
        // carol. With bob at 3.20 and carol at 6.80, only carol's row may be marked.
        val best = if (got["bob"]!!.toDouble() > got["carol"]!!.toDouble()) "bob" else "carol"
        assertEquals(listOf(best), rows.filter { "手气最佳" in it }.map { it[0] })
    }

    @Test
    fun theSenderOfAnUntakenPrivatePacketSeesItWaiting() {
        // The sender looks at her own packet, which bob has not taken yet.
        runBlocking { BalanceTask().createRedPacket(bob, 1, 1, "5", "", "1") }
        val message = messages(ConversationType.PRIVATE, bob).single()
        val host = host()
        val (bubble, ui) = bubble(host, message)
        // A sent packet uses the plain background, not the left one.
        assertEquals(R.drawable.bg_redpacket, shadowOf(bubble.background).createdFromResId)
        // Status 5 opens the detail without a dialog, and the started intent carries that status.
        openDialog(host, bubble, ui)
        val intent = waitForStarted(host)
        assertEquals(5, intent.getIntExtra("RedPacketStatus", 0))
        val detail = Robolectric.buildActivity(RedPacketDetailActivity::class.java, intent).setup().get()
        // The detail shows the amount followed by the waiting text.
        waitFor("detail") { detail.mBinding.tvNumAndTime.text.toString() == "5.00元,等待对方领取" }
    }

    @Test
    fun theHistoryListsReceivedAndSentPackets() {
        // Alice sends 5 to bob. Bob, once recharged, sends 2 to alice and she grabs it.
        runBlocking { BalanceTask().createRedPacket(bob, 1, 1, "5", "", "1") }
        server.recharge(bob, "10")
        runBlocking {
            AccountTask().login("bob", "secret")
            val fromBob = BalanceTask().createRedPacket(alice, 1, 1, "2", "", "1").data!!.packetId
            AccountTask().login("alice", "secret")
            BalanceTask().grabRedPacket(fromBob)
        }
        val history = Robolectric.buildActivity(RedPacketListActivity::class.java).setup().get()
        waitFor("received") { history.mList.size == 1 }
        // The received list is shown first. Its only row has bob as the first text and 2.00 as the
        // third.
        assertEquals(listOf("bob", "2.00"), rows(history.mBinding.rv).single().let { listOf(it[0], it[2]) })

        // The title bar's right button opens a dialog; its option switches the list to sent
        // packets, type 3.
        history.findViewById<View>(R.id.btn_right)!!.performClick()
        click(ShadowDialog.getLatestDialog().window!!.decorView, "发出的红包")
        waitFor("sent") { history.mList.size == 1 && history.mType == 3 }
        // The sent list shows alice's packet with the default title and 5.00.
        assertEquals(listOf("恭喜发财，大吉大利", "5.00"), rows(history.mBinding.rv).single().let { listOf(it[0], it[2]) })
    }

    // ---- products, bill, exchange ----

    @Test
    fun productsAndBalance() {
        server.addProduct("话费", "10", "", "十元话费")
        server.addProduct("流量", "20", "", "一G流量")
        val list = Robolectric.buildActivity(ProductListActivity::class.java).setup().get()
        waitFor("products") { list.mList.size == 2 }
        // The balance and the prices are shown with two decimals, so 100 becomes 100.00.
        assertEquals("￥100.00", list.mBinding.tvBalance.text.toString())
        // The first two texts of each row are the description and the price.
        assertEquals(listOf(listOf("十元话费", "10.00"), listOf("一G流量", "20.00")), rows(list.mBinding.rv).map { it.take(2) })
    }

    @Test
    fun theBillListsTheRedPacketAndTheExchange() {
        val product = server.addProduct("话费", "10", "", "十元话费")
        runBlocking {
            BalanceTask().createRedPacket(bob, 1, 1, "5", "", "1")
            // Exchanging one product priced 10 costs 10 plus the 5% fee of 0.50.
            BalanceTask().withdrawsApply(product, "1", "")
        }
        val bill = Robolectric.buildActivity(PayListActivity::class.java).setup().get()
        waitFor("bill") { bill.mList.size == 3 }
        // Newest first: the exchange at −10.50, the red packet at −5.00 and the recharge at
        // +100.00.
        assertEquals(listOf(listOf("提现", "-10.50"), listOf("发红包", "-5.00"), listOf("充值", "+100.00")),
            rows(bill.mBinding.rv).map { listOf(it[0], it[2]) })
    }

    @Test
    fun exchangeAProductWithQuantityAndFeeRefusingATooLowBalance() {
        server.addProduct("话费", "10", "", "十元话费")
        val list = Robolectric.buildActivity(ProductListActivity::class.java).setup().get()
        waitFor("products") { list.mList.size == 1 }
        layOut(list.mBinding.rv)
        list.mBinding.rv.getChildAt(0).findViewById<View>(R.id.btn_change)!!.performClick()
        val detail = Robolectric.buildActivity(ProductDetailActivity::class.java,
            shadowOf(list).nextStartedActivity!!).setup().get()
        val b = detail.mBinding
        waitFor("price") { b.tvTotalPrice.text.toString() == "合计：10.00元" }
        // Minus at 1 keeps the quantity at 1. Two plus clicks make 3, a total of 30.00 and a fee
        // of 1.50, which is 5% of 30.
        b.tvMinus.performClick()
        assertEquals("1", b.etNum.text.toString())
        b.tvPlus.performClick()
        b.tvPlus.performClick()
        idle()
        assertEquals("3", b.etNum.text.toString())
        assertEquals("合计：30.00元", b.tvTotalPrice.text.toString())
        assertTrue("服务费：1.50(费率：5%)" in texts(b.root))

        b.etNum.setText("10") // 100 + 5 fee > 100
        idle()
        // The refusal leaves the screen open.
        apply(detail)
        waitFor("refusal") { ShadowToast.getTextOfLatestToast() == "余额不足" }
        assertFalse(detail.isFinishing)

        b.etNum.setText("3")
        idle()
        // Three units cost 30 plus 1.50, which leaves 100 − 31.50 = 68.50, both in the stored
        // account and in a new product list.
        apply(detail)
        waitFor("exchanged") { detail.isFinishing }
        assertEquals("68.50", AccountInfo.getAccountBalance())
        Robolectric.buildActivity(ProductListActivity::class.java).setup().get().let {
            assertEquals("￥68.50", it.mBinding.tvBalance.text.toString())
        }
    }

    // ---- helpers ----

    private fun apply(detail: ProductDetailActivity) {
        // Apply asks for confirmation first; idle() runs before the lookup so that the
        // CommonDialog added by the click is found.
        detail.mBinding.btnApply.performClick()
        idle()
        val confirm = detail.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().last()
        confirm.bind.btnOk.performClick()
    }

    /** The send screen as the plug-in starts it from a conversation of this type. */
    private fun openSendScreen(type: ConversationType, targetId: String): RedPacketActivity {
        // onClick receives an empty fragment added to a plain host and an extension set to the
        // given conversation. The plug-in starts the send screen from the host, and that intent
        // builds the screen under test.
        val host = host()
        val chat = Fragment()
        host.supportFragmentManager.beginTransaction().add(chat, "chat").commitNow()
        RedPacketPlugin().onClick(chat, RongExtension(host).apply { setConversation(type, targetId) })
        return Robolectric.buildActivity(RedPacketActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    /**
     * A plain FragmentActivity that holds dialogs and records the activities they start.
     */
    private fun host(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun bubble(host: FragmentActivity, message: Message): Pair<View, UIMessage> {
        // Builds the bubble view and binds it at position 0. The returned UIMessage is the one the
        // provider updates later.
        val provider = RedPacketProvider()
        val view = provider.newView(host, null)
        val ui = UIMessage.obtain(message)
        provider.bindView(view, 0, message.content as RedPacketMessage, ui)
        return view to ui
    }

    /** Taps the bubble; the dialog, unless it closed already (status 4 and 5 open the detail at once). */
    private fun openDialog(host: FragmentActivity, bubble: View, ui: UIMessage): RedPakcetDialog? {
        // idle() runs before the lookup so that a dialog added by the click is found.
        RedPacketProvider().onItemClick(bubble, 0, ui.content as RedPacketMessage, ui)
        idle()
        return host.supportFragmentManager.fragments.filterIsInstance<RedPakcetDialog>().lastOrNull()
    }

    private fun waitForStarted(host: FragmentActivity): Intent {
        var intent: Intent? = null
        waitFor("a screen started") { intent = shadowOf(host).nextStartedActivity; intent != null }
        return intent!!
    }

    private fun group(vararg members: String): String {
        val id = runBlocking { GroupTask().createGroup(CreateGroupRequest("money", arrayListOf(*members), "")) }.data!!.groupId
        runBlocking { GroupTask().getGroupMember(id) }
        return id
    }

    /** The current user's balance as the server keeps it. */
    private fun balance(): String = runBlocking { BalanceTask().getBalanceList(0, 1, 20) }.data!!.userBalance

    private fun messages(type: ConversationType, targetId: String): List<Message> {
        var list: List<Message>? = null
        // History comes back through a callback. An error leaves the list null, so the wait does
        // not succeed.
        RongIMClient.getInstance().getHistoryMessages(type, targetId, object : RongIMClient.ResultCallback<List<Message>>() {
            override fun onSuccess(t: List<Message>) { list = t }
            override fun onError(e: RongIMClient.ErrorCode) {}
        })
        waitFor("messages") { list != null }
        return list!!
    }

    private fun layOut(v: View) {
        // Exact specs of 1080 by 4000 make the list lay out and bind the rows that fit in that
        // height.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 4000)
    }

    /** The non-empty texts of each row of a list. */
    private fun rows(rv: RecyclerView): List<List<String>> {
        layOut(rv)
        return (0 until rv.childCount).map { texts(rv.getChildAt(it)) }
    }

    /**
     * Only visible, non-empty TextViews count, and only the TextView's own visibility is checked,
     * not its parents'.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotEmpty() && v.visibility == View.VISIBLE })
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun click(root: View, text: String) {
        // Depth-first search for the first TextView whose text equals the given text; the !! below
        // fails when nothing matches.
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        find(root)!!.performClick()
    }
}
