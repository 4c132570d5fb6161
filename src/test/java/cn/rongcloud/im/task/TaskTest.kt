package cn.rongcloud.im.task

import android.net.Uri
import org.robolectric.RuntimeEnvironment
import appserver.AppServer
import cn.rongcloud.im.R
import cn.rongcloud.im.constant.FriendRelationship
import cn.rongcloud.im.constant.SealConst
import cn.rongcloud.im.manager.FriendManager
import cn.rongcloud.im.model.AccountInfo
import cn.rongcloud.im.net.executeResponse
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The tasks as the view models call them, against the stand-in app server. */
@RunWith(RobolectricTestRunner::class)
class TaskTest {
    private lateinit var server: AppServer
    private val accountTask by lazy { AccountTask() }

    @Before
    fun startServer() {
        val app = RuntimeEnvironment.getApplication()
        server = AppServer.start(Uri.parse(app.getString(R.string.base_url)).port)
    }

    @After
    fun stopServer() = server.stop()

    private fun register(name: String, phone: String) = runBlocking {
        accountTask.register(name, name, phone, "secret", "")
    }

    @Test
    fun signInSavesTheAccountAndAWrongPasswordIsRefused() = runBlocking {
        register("alice", "13800000001")
        val ok = accountTask.login("alice", "secret")
        assertEquals(200, ok.code)
        assertEquals(ok.data!!.accessToken, AccountInfo.getAccountToken())
        assertEquals("alice", AccountInfo.getAccountNickName())

        val refused = accountTask.login("alice", "wrong")
        assertNotEquals(200, refused.code)
        assertTrue(refused.message.isNotEmpty())
    }

    @Test
    fun anUnknownTokenGets401AndTheLogoutBroadcast() = runBlocking {
        register("bob", "13800000002")
        accountTask.login("bob", "secret")
        accountTask.login("bob", "secret") // a new sign-in retires the saved token
        AccountInfo.cleanAccountInfo()
        val response = accountTask.getUserInfo()
        assertEquals(401, response.code)
        executeResponse(response.code, null, null)
        val app = RuntimeEnvironment.getApplication()
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == SealConst.EXIT })
    }

    @Test
    fun theFriendListIsCachedInTheDatabase() = runBlocking {
        register("carol", "13800000003")
        register("dave", "13800000004")
        val dave = accountTask.login("dave", "secret").data!!.userId
        val carol = accountTask.login("carol", "secret").data!!.userId
        FriendTask().addFriend(dave, "10", "hi")
        accountTask.login("dave", "secret")
        assertEquals(200, FriendTask().agreeFriendships(carol).code)

        FriendManager.getInstance().openDB()
        FriendTask().cacheFriendList(FriendRelationship.FRIEND.value.toString(), "", "")
        val friends = FriendManager.getInstance().friendsFormDB
        assertEquals(listOf(carol), friends.map { it.userId })
        assertEquals("carol", friends[0].name)
        assertTrue(FriendManager.getInstance().isFriendsRelationship(carol))
    }
}
