/*
 * Calls AccountTask and FriendTask directly inside runBlocking, as the view models would, against
 * the test server, and checks what each task leaves behind. Signing in stores the account's token
 * and nickname in AccountInfo. A 401 answer passed to executeResponse broadcasts SealConst.EXIT.
 * Caching the friend list writes the signed-in user's friends into FriendManager's database.
 */
package cn.rongcloud.im.task

import cn.rongcloud.im.AppTest
import cn.rongcloud.im.constant.FriendRelationship
import cn.rongcloud.im.constant.SealConst
import cn.rongcloud.im.manager.FriendManager
import cn.rongcloud.im.model.AccountInfo
import cn.rongcloud.im.net.executeResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The tasks as the view models call them, against the stand-in app server. */
class TaskTest : AppTest() {
    /**
     * Lazy, so the task is created on first use inside a test rather than when the instance is
     * built.
     */
    private val accountTask by lazy { AccountTask() }

    @Test
    fun signInSavesTheAccountAndAWrongPasswordIsRefused() = runBlocking {
        createUser("alice", "13800000001")
        val ok = accountTask.login("alice", "secret")
        assertEquals(200, ok.code)
        // The token in the login reply is the one AccountInfo now holds.
        assertEquals(ok.data!!.accessToken, AccountInfo.getAccountToken())
        assertEquals("alice", AccountInfo.getAccountNickName())

        val refused = accountTask.login("alice", "wrong")
        assertNotEquals(200, refused.code)
        // A refused login still returns a response, with a non-200 code and a message that is not
        // empty.
        assertTrue(refused.message.isNotEmpty())
    }

    @Test
    fun anUnknownTokenGets401AndTheLogoutBroadcast() = runBlocking {
        createUser("bob", "13800000002")
        accountTask.login("bob", "secret")
        accountTask.login("bob", "secret") // a new sign-in retires the saved token
        // With the saved account cleared as well, the next request carries no current token and
        // the server answers 401.
        AccountInfo.cleanAccountInfo()
        val response = accountTask.getUserInfo()
        assertEquals(401, response.code)
        // Passing 401 through executeResponse is what sends the EXIT broadcast, which the shadow
        // application records.
        executeResponse(response.code, null, null)
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == SealConst.EXIT })
    }

    @Test
    fun theFriendListIsCachedInTheDatabase() = runBlocking {
        createUser("carol", "13800000003")
        createUser("dave", "13800000004")
        // Each login switches the signed-in user, so after these two lines carol is signed in and
        // sends the request to dave.
        val dave = accountTask.login("dave", "secret").data!!.userId
        val carol = accountTask.login("carol", "secret").data!!.userId
        FriendTask().addFriend(dave, "10", "hi")
        // Signing in as dave lets him accept carol's request; the caching below then runs on
        // dave's side.
        accountTask.login("dave", "secret")
        assertEquals(200, FriendTask().agreeFriendships(carol).code)

        FriendManager.getInstance().openDB()
        // Asks the server for friendships with the FRIEND relationship value and stores them;
        // afterwards dave's database holds carol alone.
        FriendTask().cacheFriendList(FriendRelationship.FRIEND.value.toString(), "", "")
        val friends = FriendManager.getInstance().friendsFormDB
        assertEquals(listOf(carol), friends.map { it.userId })
        assertEquals("carol", friends[0].name)
        assertTrue(FriendManager.getInstance().isFriendsRelationship(carol))
    }
}
