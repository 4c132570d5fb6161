package cn.rongcloud.im.ui

import android.app.Activity
import android.content.Intent
import cn.rongcloud.im.AppTest
import cn.rongcloud.im.task.AccountTask
import cn.rongcloud.im.task.FriendTask
import io.rong.imkit.RongIM
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/** Friends made through the app server, for tests whose job is not the friend request itself. */
abstract class FriendTestBase : AppTest() {

    /** from asks, to accepts; from is signed in afterwards. */
    fun befriend(from: String, to: String, toId: String) = runBlocking {
        val fromId = AccountTask().login(from, "secret").data!!.userId
        FriendTask().addFriend(toId, "10", "")
        AccountTask().login(to, "secret")
        FriendTask().agreeFriendships(fromId)
        signIn(from)
    }

    /** The next activity started from activity; fails when none was. */
    fun started(activity: Activity): Intent = shadowOf(activity).nextStartedActivity!!

    /** Asserts the intent opens the private chat with userId (the IM stand-in's conversation intent). */
    fun assertChatWith(userId: String, intent: Intent) {
        assertEquals(app.packageName + RongIM.ACTION_CONVERSATION_SUFFIX, intent.action)
        assertEquals(userId, intent.getStringExtra(RongIM.EXTRA_TARGET_ID))
    }
}
