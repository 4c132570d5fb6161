package cn.rongcloud.im

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import appserver.AppServer
import cn.rongcloud.im.db.DBManager
import cn.rongcloud.im.manager.FriendManager
import cn.rongcloud.im.manager.GroupManager
import cn.rongcloud.im.manager.GroupMemberManager
import cn.rongcloud.im.model.AccountInfo
import cn.rongcloud.im.model.ParamsInfo
import cn.rongcloud.im.model.TimestampUtils
import cn.rongcloud.im.server.broadcast.BroadcastManager
import cn.rongcloud.im.server.response.LoginResponse
import cn.rongcloud.im.task.AccountTask
import cn.rongcloud.im.task.FriendTask
import cn.rongcloud.im.ui.activity.ConversationActivity
import io.rong.imkit.RongIM
import io.rong.imlib.ImServer
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File

/**
 * Runs the app (a new App per test) against a fresh stand-in app server on the port of base_url.
 * AccountInfo, ParamsInfo, TimestampUtils and BroadcastManager keep the first App in static
 * fields, and DBManager the first App's database: they are pointed at this test's App, as they
 * would be in a process that starts once.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: AppServer
    val app: App get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun startServer() {
        // The three holders share this App's "config" preferences. The field is found by its name
        // sp, so renaming it breaks every test.
        for (holder in listOf(AccountInfo::class.java, ParamsInfo::class.java, TimestampUtils::class.java)) {
            holder.getDeclaredField("sp").apply { isAccessible = true }
                .set(null, app.getSharedPreferences("config", Context.MODE_PRIVATE))
        }
        // Closes the previous App's database so the next openDB uses this App's. The ?. skips this
        // when getInstance returns null.
        DBManager.getInstance()?.uninit()
        // BroadcastManager keeps the first App too: a fresh one for this App, and SealAppContext's
        // receivers and registrations made again with it
        BroadcastManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        RongIM.init(app)
        SealAppContext.init(app)
        ImServer.reset()
        // Uses the port of base_url so the app's requests reach this server. Each test gets a
        // fresh server.
        server = AppServer.start(Uri.parse(app.getString(R.string.base_url)).port)
    }

    @After
    fun stopServer() = server.stop()

    /** Runs what is queued on the main looper. */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main looper run until the condition holds (requests answer on other threads). */
    fun waitFor(what: String, condition: () -> Boolean) {
        // A 10 s budget. The looper is idled before each check so callbacks posted from request
        // threads can run.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            // The short sleep lets the other threads move on between checks.
            Thread.sleep(10)
        }
    }

    /** Registers an account on the stand-in (with the SMS code it issued); returns its user id. */
    fun createUser(name: String, phone: String, password: String = "secret"): String = runBlocking {
        AccountTask().sendCode(phone, "1")
        AccountTask().register(name, name, phone, password, server.lastCode(phone)).data!!.userId
    }

    /** from asks, to accepts; from is signed in afterwards. */
    fun befriend(from: String, to: String, toId: String) = runBlocking {
        // Each login switches the account later task calls act as. The request goes out as from
        // and the agreement as to.
        val fromId = AccountTask().login(from, "secret").data!!.userId
        FriendTask().addFriend(toId, "10", "")
        AccountTask().login(to, "secret")
        FriendTask().agreeFriendships(fromId)
        // Ends signed in as from, with the local databases open and the IM connected.
        signIn(from)
    }

    /** Answers the gallery pick that activity started with a small picture saved in the cache as name; returns its file. */
    fun pickPicture(activity: Activity, name: String): File {
        val picture = File(app.cacheDir, name)
        // A 4x4 PNG is enough to give the pick a real, decodable picture.
        picture.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // Answers the pick with RESULT_OK and the file's URI, as a gallery would.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        return picture
    }

    /** Opens a chat as the app does (SealAppContext → the IM's conversation action). */
    fun openChat(type: Conversation.ConversationType, targetId: String, title: String): ConversationActivity {
        if (type == Conversation.ConversationType.GROUP) {
            SealAppContext.getInstance().startGroupChat(app, targetId, title)
        } else {
            SealAppContext.getInstance().startChat(app, targetId, title)
        }
        val intent = shadowOf(app).nextStartedActivity
        // The intent must resolve to ConversationActivity. The same intent then builds the
        // activity.
        assertEquals(ConversationActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        val activity = Robolectric.buildActivity(ConversationActivity::class.java, intent).setup().get()
        // Runs what setup posted, so the list has loaded before the caller reads it.
        idle()
        return activity
    }

    fun ConversationActivity.list() = findViewById<ListView>(R.id.rc_list)!!

    /** The view its provider draws for the message at position (clicks and long clicks go to the provider). */
    fun ConversationActivity.messageView(position: Int): View =
        list().adapter.getView(position, null, list()).findViewById<ViewGroup>(R.id.rc_content)!!.getChildAt(0)

    /** Signs in as LoginActivity does: saves the account, opens the local data, connects the IM. */
    fun signIn(name: String, password: String = "secret"): LoginResponse {
        val login = runBlocking { AccountTask().login(name, password) }.data!!
        FriendManager.getInstance().openDB()
        GroupManager.getInstance().openDB()
        GroupMemberManager.getInstance().openDB()
        // Only onSuccess sets the flag. A wrong token or an error leaves it false, so a failed
        // connect ends in waitFor's timeout.
        var connected = false
        RongIM.connect(login.rongCloudToken, object : RongIMClient.ConnectCallback() {
            override fun onTokenIncorrect() {}
            override fun onSuccess(userId: String?) { connected = true }
            override fun onError(errorCode: RongIMClient.ErrorCode?) {}
        })
        waitFor("IM connection") { connected }
        return login
    }
}

/**
 * InetAddresses as on a device: only address literals are numeric. Robolectric's takes any name it
 * can resolve (localhost) for one, and the OSS SDK then treats the bucket's host name as an IP.
 */
@Implements(android.net.InetAddresses::class)
object DeviceInetAddresses {
    @JvmStatic
    @Implementation
    fun isNumericAddress(address: String): Boolean = address.matches(Regex("[0-9.]+|[0-9a-fA-F.]*:[0-9a-fA-F:.]*"))
}
