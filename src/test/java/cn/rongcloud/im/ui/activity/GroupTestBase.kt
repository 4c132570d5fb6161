/*
 * Shared setup for the group screen tests: before each test it creates three users, makes the
 * first one friends with the other two and signs the first one in. Its helpers call the group task
 * directly to create and read groups, start activities with typed extras, lay out list rows,
 * confirm dialogs and check which conversation an activity opened. Server results are taken from
 * the task's data field and forced with !!, so a request that returns no data ends the test with
 * an exception.
 */
package cn.rongcloud.im.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.im.AppTest
import cn.rongcloud.im.R
import cn.rongcloud.im.server.request.CreateGroupRequest
import cn.rongcloud.im.server.response.GroupInfoEntity
import cn.rongcloud.im.server.response.GroupMemberEntity
import cn.rongcloud.im.task.GroupTask
import cn.rongcloud.im.ui.widget.CommonDialog
import io.rong.imkit.RongIM
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Shared setup of the group screen tests: alice (signed in) is friends with bob and carol. */
abstract class GroupTestBase : AppTest() {
    /**
     * User ids returned by createUser, set again before every test.
     */
    lateinit var alice: String
    lateinit var bob: String
    lateinit var carol: String

    @Before
    fun users() {
        alice = createUser("alice", "13900000001")
        bob = createUser("bob", "13900000002")
        carol = createUser("carol", "13900000003")
        // The two befriend calls pair alice with bob and alice with carol; no call pairs bob with
        // carol.
        befriend("alice", "bob", bob)
        befriend("alice", "carol", carol)
        signIn("alice")
    }

    /** Creates a group as the signed-in user; returns its id. */
    fun newGroup(name: String, vararg memberIds: String): String = runBlocking {
        GroupTask().createGroup(CreateGroupRequest(name, arrayListOf(*memberIds), "")).data!!.groupId
    }

    fun groupInfo(groupId: String): GroupInfoEntity = runBlocking { GroupTask().getGroupInfoById(groupId) }.data!!
    fun member(groupId: String, userId: String): GroupMemberEntity =
        runBlocking { GroupTask().getGroupMemberInfo(groupId, userId) }.data!!

    /**
     * A null value matches no branch and is left out of the intent. String, Int and Boolean are
     * tested before Serializable, so they use their own putExtra overloads. setup() drives the
     * activity through create, start and resume, and makes it visible, before it is returned.
     */
    inline fun <reified A : Activity> open(vararg extras: Pair<String, Any?>): ActivityController<A> {
        val intent = Intent(app, A::class.java)
        extras.forEach { (k, v) ->
            when (v) {
                is String -> intent.putExtra(k, v)
                is Int -> intent.putExtra(k, v)
                is Boolean -> intent.putExtra(k, v)
                is java.io.Serializable -> intent.putExtra(k, v)
                is ArrayList<*> -> intent.putParcelableArrayListExtra(k, @Suppress("UNCHECKED_CAST") (v as ArrayList<android.os.Parcelable>))
            }
        }
        return Robolectric.buildActivity(A::class.java, intent).setup()
    }

    /** Like waitFor, but also lets the main looper's clock run (the code has delay()s). */
    fun waitTimed(what: String, condition: () -> Boolean) = waitFor(what) {
        // This runs on every check of the condition, so each poll moves the main looper's clock on
        // by 100 ms and lets delayed work that is due run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        condition()
    }

    fun rowCount(rv: RecyclerView) = rv.adapter?.itemCount ?: 0

    fun <T : View> row(rv: RecyclerView, position: Int): T {
        // Measuring and laying out the list makes it bind its rows. The 10000-pixel height keeps
        // later positions inside the list; the !! below fails for a position that still has no
        // holder.
        rv.measure(0, 0)
        rv.layout(0, 0, 1080, 10000)
        idle()
        @Suppress("UNCHECKED_CAST")
        return rv.findViewHolderForAdapterPosition(position)!!.itemView as T
    }

    fun headRight(a: Activity): TextView = a.findViewById(R.id.btn_right)!!

    /** Presses OK on the CommonDialog the screen shows. */
    fun confirm(a: AppCompatActivity) {
        idle()
        // The last CommonDialog among the fragments is the newest one; if none is attached, last()
        // throws.
        val dialog = a.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().last()
        dialog.bind.btnOk.performClick()
        idle()
    }

    fun startedActivity(a: Activity): Intent? = shadowOf(a).nextStartedActivity

    fun isConversation(intent: Intent?, groupId: String) =
        intent != null && intent.action == app.packageName + RongIM.ACTION_CONVERSATION_SUFFIX &&
            intent.getStringExtra(RongIM.EXTRA_TARGET_ID) == groupId
}
