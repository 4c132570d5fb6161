/*
 * Hosts ContactsFragment inside a plain FragmentActivity and tests it with friends created on the
 * server through FriendTestBase helpers. The first test checks the alphabetical list, the side bar
 * jump to a letter, opening a chat by tapping a row, and rebuilding the list when the fragment's
 * view is recreated. The second test checks the header rows and the red dot badge, and that a
 * server setting turns the customer service entry into a web page.
 */
package cn.rongcloud.im.ui

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import cn.rongcloud.im.R
import cn.rongcloud.im.ui.fragment.ContactsFragment
import cn.rongcloud.im.db.Friend
import cn.rongcloud.im.server.broadcast.BroadcastManager
import cn.rongcloud.im.server.pinyin.SideBar
import cn.rongcloud.im.task.AppTask
import cn.rongcloud.im.task.FriendTask
import cn.rongcloud.im.ui.activity.BlackListActivity
import cn.rongcloud.im.ui.activity.CustomerActivity
import cn.rongcloud.im.ui.activity.NewFriendListActivity
import cn.rongcloud.im.ui.activity.WebActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** ContactsFragment in a plain activity. */
class ContactsFragmentTest : FriendTestBase() {
    /**
     * Set by openContacts; list must be looked up again whenever the fragment builds a new view.
     */
    private lateinit var host: FragmentActivity
    private lateinit var list: ListView

    /**
     * commitNow runs the transaction at once, so the fragment's view exists when the list is
     * looked up.
     */
    private fun openContacts() {
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ContactsFragment()).commitNow()
        list = host.findViewById<ListView>(R.id.listview)!!
    }

    /** The names the list shows, top to bottom (between the header and the footer). */
    private fun shownNames() = (list.headerViewsCount until list.count - list.footerViewsCount)
        .map { (list.adapter.getItem(it) as Friend).displayNameOrNickName }

    /**
     * Creates "me" and four users, befriends each with "me" and renames amy to "Yvonne". It
     * returns each name mapped to its user id, including "me".
     */
    private fun makeFriends(): Map<String, String> {
        val me = createUser("me", "13800000000")
        val ids = mapOf("zoe" to "13800000001", "bob" to "13800000002", "李雷" to "13800000003",
            "amy" to "13800000004").mapValues { createUser(it.key, it.value) }
        ids.forEach { (name, id) -> befriend("me", name, id) }
        // The display name decides the sort, so amy is listed under Y as Yvonne, between 李雷 and
        // zoe.
        runBlocking { FriendTask().setFriendDisplayName(ids.getValue("amy"), "Yvonne") }
        return ids + ("me" to me)
    }

    @Test
    fun friendsAreSortedAToZAndTheSideBarJumpsToALetter() {
        val ids = makeFriends()
        openContacts()
        // Counts rows only, with the header and footer rows taken off the ListView's count.
        waitFor("the friends") { list.count - list.headerViewsCount - list.footerViewsCount == 4 }
        assertEquals(listOf("bob", "李雷", "Yvonne", "zoe"), shownNames())
        assertEquals("共有4位好友", host.findViewById<TextView>(R.id.tv_foot_total)!!.text.toString())

        val sideBar = host.findViewById<SideBar>(R.id.sidrbar)!!
        // Aims at the middle of the Y band: the side bar height split evenly across LETTERS, then
        // (index + 0.5) bands down. For example, with a height of 520 and 26 letters and Y at
        // index 24, y is 490.
        val y = sideBar.height * (SideBar.LETTERS.indexOf("Y") + 0.5f) / SideBar.LETTERS.size
        val now = SystemClock.uptimeMillis()
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, y, 0))
        idle()
        // The side bar jump selects the first row under Y, which is Yvonne.
        assertEquals("Yvonne", (list.getItemAtPosition(list.selectedItemPosition) as Friend).displayNameOrNickName)

        // Position 1 is the first row after the single header, which is bob.
        list.performItemClick(list, 1, 0)
        assertChatWith(ids.getValue("bob"), started(host))

        // a new view of the same fragment (a pager swiping it away and back) lists them again
        val contacts = host.supportFragmentManager.fragments.single()
        // Detaching destroys the fragment's view and attaching creates a new one, as a pager does
        // when it swipes the fragment away and back.
        host.supportFragmentManager.beginTransaction().detach(contacts).commitNow()
        host.supportFragmentManager.beginTransaction().attach(contacts).commitNow()
        list = host.findViewById(R.id.listview)!!
        waitFor("the friends in the new view") { shownNames() == listOf("bob", "李雷", "Yvonne", "zoe") }
    }

    /**
     * Clicks a view in the host and returns the intent of the activity that the click started.
     */
    private fun clickAndGetStarted(id: Int): Intent {
        host.findViewById<View>(id)!!.performClick()
        return started(host)
    }

    @Test
    fun theHeaderRowsOpenTheirScreens() {
        createUser("me", "13800000000")
        signIn("me")
        openContacts()
        val badge = host.findViewById<View>(R.id.tv_unread)!!
        // The "update_red_dot" broadcast shows the new friends badge; opening the new friends
        // screen hides it again.
        BroadcastManager.getInstance(host).sendBroadcast("update_red_dot")
        idle()
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals(NewFriendListActivity::class.java.name, clickAndGetStarted(R.id.re_newfriends).component!!.className)
        assertEquals(View.GONE, badge.visibility)
        assertEquals(BlackListActivity::class.java.name, clickAndGetStarted(R.id.re_blacklist).component!!.className)
        assertEquals(CustomerActivity::class.java.name, clickAndGetStarted(R.id.iv_customer).component!!.className)

        // the customer service page instead, when the settings say so
        server.setParam("is_customer_url", 1)
        // After the server's is_customer_url setting is set to 1, fetching the parameters makes
        // the customer icon open a web page instead of CustomerActivity.
        runBlocking { AppTask().getParams() }
        val web = clickAndGetStarted(R.id.iv_customer)
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals(app.getString(R.string.base_url).trimEnd('/') + "/pages/customer", web.getStringExtra("url"))
    }
}
