package cn.rongcloud.im.ui

import android.app.Activity
import android.content.Intent
import cn.rongcloud.im.AppTest
import io.rong.imkit.RongIM
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/** Friends made through the app server, for tests whose job is not the friend request itself. */
abstract class FriendTestBase : AppTest() {

    /** The next activity started from activity; fails when none was. */
    fun started(activity: Activity): Intent = shadowOf(activity).nextStartedActivity!!

    /** Asserts the intent opens the private chat with userId (the IM stand-in's conversation intent). */
    fun assertChatWith(userId: String, intent: Intent) {
        // The action is the app's package name plus the suffix, so the check holds whatever
        // application id the test app runs under.
        assertEquals(app.packageName + RongIM.ACTION_CONVERSATION_SUFFIX, intent.action)
        assertEquals(userId, intent.getStringExtra(RongIM.EXTRA_TARGET_ID))
    }
}
