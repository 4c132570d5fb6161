/*
 * Drives the friend screens end to end: search, add friend, new friends, the user card, the remark
 * editor, the blacklist and the customer service list. Accounts are switched with signIn between
 * steps, and each activity is built from the intent an earlier screen started. The row helper lays
 * out a RecyclerView so it can return one row's binding. The confirm helper taps OK on the newest
 * CommonDialog, and card builds a UserDetailActivity for a user id. Results of RongIM queries come
 * back through the callback adapter and are waited for.
 */
package cn.rongcloud.im.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.im.R
import cn.rongcloud.im.databinding.BlackItemNewBinding
import cn.rongcloud.im.databinding.ItemCustomerBinding
import cn.rongcloud.im.databinding.ItemNewFriendBinding
import cn.rongcloud.im.manager.FriendManager
import cn.rongcloud.im.ui.activity.AddFriendActivity
import cn.rongcloud.im.ui.activity.BlackListActivity
import cn.rongcloud.im.ui.activity.CustomerActivity
import cn.rongcloud.im.ui.activity.NewFriendListActivity
import cn.rongcloud.im.ui.activity.NoteInformationActivity
import cn.rongcloud.im.ui.activity.ScanActivity
import cn.rongcloud.im.ui.activity.SearchFriendActivity
import cn.rongcloud.im.ui.activity.UserDetailActivity
import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingVH
import cn.rongcloud.im.ui.widget.CommonDialog
import io.rong.imkit.RongIM
import io.rong.imlib.ImServer
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

class FriendScreensTest : FriendTestBase() {

    /**
     * Lays the list out at 480x800 so view holders exist; the cast to B is unchecked, so asking
     * for the wrong binding type throws ClassCastException where the caller uses the result.
     */
    private fun <B : androidx.databinding.ViewDataBinding> row(rv: RecyclerView, position: Int): B {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 480, 800)
        @Suppress("UNCHECKED_CAST")
        return (rv.findViewHolderForAdapterPosition(position) as BaseBindingVH<B>).binding
    }

    /**
     * Runs queued work first so the dialog fragment is added; the newest fragment must be a
     * CommonDialog or the cast throws.
     */
    private fun confirm(activity: FragmentActivity) {
        idle()
        (activity.supportFragmentManager.fragments.last() as CommonDialog).bind.btnOk.performClick()
    }

    /**
     * Returns the controller, not the activity, so tests can pause and resume the card around
     * other screens.
     */
    private fun card(userId: String) = Robolectric.buildActivity(UserDetailActivity::class.java,
        Intent(app, UserDetailActivity::class.java).putExtra("userId", userId)).setup()

    @Test
    fun searchFindsAUserOrSaysNotFound() {
        val bob = createUser("bob", "13800000002")
        createUser("alice", "13800000001")
        signIn("alice")
        val search = Robolectric.buildActivity(SearchFriendActivity::class.java).setup().get()
        search.mBinding.searchPhone.setText("13800000002")
        // Sends the keyboard's search action, as pressing search on the keyboard would.
        search.mBinding.searchPhone.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("the add-friend screen") { shadowOf(search).peekNextStartedActivity() != null }
        val addFriend = started(search)
        assertEquals(AddFriendActivity::class.java.name, addFriend.component!!.className)
        assertEquals(bob, addFriend.getStringExtra("item_id"))

        search.mBinding.searchPhone.setText("13899999999")
        search.mBinding.searchPhone.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("the not-found message") { ShadowToast.getTextOfLatestToast() == "未搜索到用户" }
        // The add friend intent was already taken by started(search), so null here means the
        // failed search started nothing.
        assertNull(shadowOf(search).nextStartedActivity)
        search.mBinding.ivScan.performClick()
        assertEquals(ScanActivity::class.java.name, started(search).component!!.className)
    }

    @Test
    fun aFriendRequestIsSeenAndAcceptedInNewFriends() {
        val bob = createUser("bob", "13800000002")
        createUser("alice", "13800000001")
        signIn("alice")
        val addFriend = Robolectric.buildActivity(AddFriendActivity::class.java,
            Intent(app, AddFriendActivity::class.java).putExtra("item_id", bob)).setup().get()
        waitFor("bob's card") { addFriend.mBinding.tvDisplayName.text.toString() == "bob" }
        addFriend.mBinding.tvAdd.performClick()
        // The request dialog's custom view is the message field; its text is sent with the request
        // and shown to bob below.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        (shadowOf(dialog).view as EditText).setText("I am alice")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the request to be sent") { ShadowToast.getTextOfLatestToast() == "好友请求已发送" }

        // Switching to bob shows alice's request with her name, her message and the accept label.
        signIn("bob")
        val bobsList = Robolectric.buildActivity(NewFriendListActivity::class.java).setup().get()
        waitFor("alice's request") { bobsList.mBinding.rvNewFriend.adapter!!.itemCount == 1 }
        val request = row<ItemNewFriendBinding>(bobsList.mBinding.rvNewFriend, 0)
        assertEquals("alice", request.tvName.text.toString())
        assertEquals("I am alice", request.tvMessage.text.toString())
        assertEquals("接受", request.tvState.text.toString())
        request.tvState.performClick()
        // The row is laid out and fetched again on each poll, so the wait sees the rebound state
        // text after accepting.
        waitFor("the friendship on bob's side") {
            row<ItemNewFriendBinding>(bobsList.mBinding.rvNewFriend, 0).tvState.text.toString() == "已添加"
        }

        signIn("alice")
        val alicesList = Robolectric.buildActivity(NewFriendListActivity::class.java).setup().get()
        // Alice's own list also needs a fresh screen and shows the same friendship as added.
        waitFor("the friendship on alice's side") {
            alicesList.mBinding.rvNewFriend.adapter!!.itemCount == 1 &&
                row<ItemNewFriendBinding>(alicesList.mBinding.rvNewFriend, 0).tvState.text.toString() == "已添加"
        }
    }

    @Test
    fun aRemarkSetFromTheCardShowsOnIt() {
        val bob = createUser("bob", "13800000002")
        createUser("alice", "13800000001")
        befriend("alice", "bob", bob)
        val controller = card(bob)
        val card = controller.get()
        waitFor("bob's card") { card.mBinding.tvDisplayName.text.toString() == "bob" }
        card.findViewById<View>(R.id.tv_remark)!!.performClick()
        val noteIntent = started(card)
        assertEquals(NoteInformationActivity::class.java.name, noteIntent.component!!.className)
        // The card is paused while the note screen runs and resumed after it finishes, as when
        // returning to it. The remark then replaces the name, and the nickname line shows "bob".
        controller.pause()
        val note = Robolectric.buildActivity(NoteInformationActivity::class.java, noteIntent).setup().get()
        note.mBinding.etDisplayName.setText("Bobby")
        note.findViewById<View>(R.id.btn_right)!!.performClick()
        waitFor("the note to be saved") { note.isFinishing }
        controller.resume()
        waitFor("the remark on the card") { card.mBinding.tvDisplayName.text.toString() == "Bobby" }
        assertEquals("昵称：bob", card.mBinding.tvNickname.text.toString())

        card.findViewById<View>(R.id.tv_chat)!!.performClick()
        assertChatWith(bob, started(card))
    }

    @Test
    fun blockAndUnblockFromTheCardAndFromTheBlacklist() {
        val bob = createUser("bob", "13800000002")
        createUser("alice", "13800000001")
        befriend("alice", "bob", bob)
        val controller = card(bob)
        val card = controller.get()
        // The block button's label changes between its two texts only after each server call
        // completes, so every click is followed by a wait.
        waitFor("bob's card") { card.mBinding.tvAddBlack.text.toString() == "加入黑名单" }
        card.mBinding.tvAddBlack.performClick()
        waitFor("bob blocked") { card.mBinding.tvAddBlack.text.toString() == "移除黑名单" }
        card.mBinding.tvAddBlack.performClick()
        waitFor("bob unblocked") { card.mBinding.tvAddBlack.text.toString() == "加入黑名单" }
        card.mBinding.tvAddBlack.performClick()
        waitFor("bob blocked again") { card.mBinding.tvAddBlack.text.toString() == "移除黑名单" }

        // Unblocking from the blacklist goes through the item click and a confirm dialog; the
        // empty view appears once the last entry is gone.
        controller.pause()
        val blacklist = Robolectric.buildActivity(BlackListActivity::class.java).setup().get()
        waitFor("the blacklist") { blacklist.mBinding.rv.adapter!!.itemCount == 1 }
        val item = row<BlackItemNewBinding>(blacklist.mBinding.rv, 0)
        assertEquals("bob", item.blackname.text.toString())
        item.llItem.performClick()
        confirm(blacklist)
        waitFor("an empty blacklist") { blacklist.mBinding.tvEmpty.visibility == View.VISIBLE }
        assertEquals(0, blacklist.mBinding.rv.adapter!!.itemCount)
        // Resuming the card makes it read bob's state again, now unblocked.
        controller.resume()
        waitFor("bob unblocked on the card") { card.mBinding.tvAddBlack.text.toString() == "加入黑名单" }
    }

    @Test
    fun deletingAFriendClosesTheCardAndDropsTheFriend() {
        val bob = createUser("bob", "13800000002")
        createUser("alice", "13800000001")
        befriend("alice", "bob", bob)
        val card = card(bob).get()
        waitFor("bob's card") { card.mBinding.tvDisplayName.text.toString() == "bob" }
        card.mBinding.tvDelFriend.performClick()
        confirm(card)
        waitFor("the card to close") { card.isFinishing }
        // Once the card closes, bob's row is gone from the local friend table.
        assertNull(FriendManager.getInstance().getFriendByIdFormDB(bob))

        val list = Robolectric.buildActivity(NewFriendListActivity::class.java).setup().get()
        // The new friends list still shows the relationship, now with the deleted state.
        waitFor("the deleted friendship") {
            list.mBinding.rvNewFriend.adapter!!.itemCount == 1 &&
                row<ItemNewFriendBinding>(list.mBinding.rvNewFriend, 0).tvState.text.toString() == "已删除"
        }
    }

    @Test
    fun theCardsSwitchesPinMuteAndClearTheChat() {
        val bob = createUser("bob", "13800000002")
        val alice = createUser("alice", "13800000001")
        befriend("alice", "bob", bob)
        // A delivered message gives clearing the history something to remove.
        ImServer.deliver(Conversation.ConversationType.PRIVATE, bob, alice, TextMessage.obtain("hi"))
        val card = card(bob).get()
        idle()
        // Both switches start unchecked for a new conversation.
        assertTrue(!card.mBinding.swTop.isChecked && !card.mBinding.swNotification.isChecked)
        card.mBinding.swTop.performClick()
        card.mBinding.swNotification.performClick()
        card.mBinding.tvCleanChatHistory.performClick()
        confirm(card)
        idle()

        // Results arrive through callbacks that fill these variables; the wait ends once all three
        // are set.
        var conversation: Conversation? = null
        var status: Conversation.ConversationNotificationStatus? = null
        var messages: List<Message>? = null
        RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, bob, callback { conversation = it })
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.PRIVATE, bob, callback { status = it })
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, bob, callback { messages = it })
        waitFor("the conversation settings") { conversation != null && status != null && messages != null }
        // Pinning and muting from the card show up in the IM SDK as a top conversation and
        // DO_NOT_DISTURB, and clearing leaves no history.
        assertTrue(conversation!!.isTop)
        assertEquals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, status)
        assertEquals(0, messages!!.size)

        // A new card reads both settings back and shows them as checked.
        val again = card(bob).get()
        waitFor("the switches read back") { again.mBinding.swTop.isChecked && again.mBinding.swNotification.isChecked }
    }

    @Test
    fun aCustomerServiceEntryOpensAChat() {
        val carol = createUser("carol", "13800000003")
        // Marks carol as a customer service account, so the list holds exactly one entry.
        server.setCustomer(carol, true)
        createUser("alice", "13800000001")
        signIn("alice")
        val customers = Robolectric.buildActivity(CustomerActivity::class.java).setup().get()
        waitFor("the customer list") { customers.mBinding.rv.adapter!!.itemCount == 1 }
        row<ItemCustomerBinding>(customers.mBinding.rv, 0).llItem.performClick()
        assertChatWith(carol, started(customers))
        // Choosing an entry opens the chat and closes the customer list.
        assertTrue(customers.isFinishing)
    }

    /**
     * Adapts a lambda to RongIMClient.ResultCallback; errors are ignored, which leaves the
     * caller's variable null.
     */
    private fun <T> callback(done: (T?) -> Unit) = object : RongIMClient.ResultCallback<T>() {
        override fun onSuccess(t: T) = done(t)
        override fun onError(e: RongIMClient.ErrorCode) {}
    }
}
