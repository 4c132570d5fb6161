/*
 * Covers the main screen and what a signed-in user reaches from it: the bottom tabs, the
 * conversation list fed by a fake IM server, and the top menu. It also covers the Mine tab and the
 * account, password, privacy, avatar, language, about and logout screens. Before each test, ann is
 * created and signed in. Tests build activities with Robolectric, click their bound views and wait
 * for asynchronous results, seen as toasts, started intents, view text or the profile read back
 * from the fake server. An intent that one screen starts is replayed into a new activity, so each
 * screen runs from the intent its caller built.
 */
package cn.rongcloud.im.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.rongcloud.im.AppTest
import cn.rongcloud.im.R
import cn.rongcloud.im.model.AccountInfo
import cn.rongcloud.im.model.ParamsInfo
import cn.rongcloud.im.task.AccountTask
import cn.rongcloud.im.ui.fragment.ContactsFragment
import cn.rongcloud.im.ui.fragment.ConversationListFragment
import cn.rongcloud.im.ui.fragment.MineFragment
import cn.rongcloud.im.ui.widget.CommonDialog
import io.rong.imkit.RongIM
import io.rong.imlib.ImServer
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.message.ImageMessage
import io.rong.message.TextMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** The main screen, the Mine tab and the account screens reached from it, for a signed-in user. */
class MainScreenTest : AppTest() {
    /**
     * Ann's user id, set before each test.
     */
    private lateinit var me: String

    @Before
    fun signInAsAnn() {
        me = createUser("ann", "13700000001")
        signIn("ann")
    }

    /**
     * Builds and resumes an activity of the given class; by default the intent has no extras.
     */
    private fun <T : Activity> open(screen: Class<T>, intent: Intent = Intent(app, screen)): T =
        Robolectric.buildActivity(screen, intent).setup().get()

    private fun main() = open(MainActivity::class.java)

    /**
     * The tab click shows MineFragment under tag tab2; the conversation list and the contacts live
     * under tab0 and tab1.
     */
    private fun mine(main: MainActivity): MineFragment {
        main.mBinding.mainBottom.tabMine.performClick()
        return main.supportFragmentManager.findFragmentByTag("tab2") as MineFragment
    }

    /** The next screen the activity opened (waiting for it). */
    private fun opened(from: Activity): Intent {
        var next: Intent? = null
        // Each read of nextStartedActivity takes the intent off the shadow's queue, so later reads
        // see only newer starts.
        waitFor("a screen to open") { next = shadowOf(from).nextStartedActivity; next != null }
        return next!!
    }

    /**
     * isShown is false when the view or any of its ancestors is not visible, so hidden parts of a
     * screen add no text.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    /**
     * The fake server's address on the loopback interface; addresses the app builds from server
     * settings begin with it.
     */
    private val base get() = "http://127.0.0.1:${server.port()}"

    /**
     * A fresh profile from the server, used to check what a screen saved.
     */
    private fun profile() = runBlocking { AccountTask().getUserInfo() }.data!!

    @Test
    fun theMainScreenLoadsTheSettingsSoReportHasItsAddress() {
        val bob = createUser("bob", "13700000002")
        main()
        // The main screen requests the settings; the user card has a report address only once the
        // settings are stored in ParamsInfo.
        waitFor("the settings") { ParamsInfo.getUserComplaint().isNotEmpty() }
        val card = open(UserDetailActivity::class.java, Intent(app, UserDetailActivity::class.java).putExtra("userId", bob))
        card.mBinding.tvComplaint.performClick()
        // The report page address is the server base followed by the complaint path.
        assertEquals("$base/pages/complaint_user", opened(card).getStringExtra("url"))
    }

    @Test
    fun tabsSwitchAndTheConversationListShowsTheLastMessagesAndOpensAChat() {
        val bob = createUser("bob", "13700000002")
        val cat = createUser("cat", "13700000003")
        ImServer.deliver(Conversation.ConversationType.PRIVATE, bob, me, TextMessage.obtain("hi"))
        // The pause gives cat's messages a later time than bob's, so the list order is fixed, with
        // the newest conversation first.
        Thread.sleep(5)
        ImServer.deliver(Conversation.ConversationType.PRIVATE, cat, me, TextMessage.obtain("hello"))
        ImServer.deliver(Conversation.ConversationType.PRIVATE, cat, me, ImageMessage.obtain(null, Uri.parse("file:///cat.png")))
        val screen = main()
        val chats = screen.supportFragmentManager.findFragmentByTag("tab0") as ConversationListFragment
        // Three messages from two senders make two rows.
        waitFor("the conversations") { chats.mBinding.rvConversation.childCount == 2 }
        // Each row shows the sender's name and the last message. Cat's last message is an image,
        // so that row shows the image placeholder instead of hello.
        assertEquals(listOf("cat", "[图片]", "bob", "hi"), texts(chats.mBinding.rvConversation).filter { it.isNotEmpty() })
        // Row 0 is cat's conversation; tapping it starts the conversation action with cat as the
        // target.
        chats.mBinding.rvConversation.getChildAt(0).performClick()
        val chat = opened(screen)
        assertEquals(app.packageName + RongIM.ACTION_CONVERSATION_SUFFIX, chat.action)
        assertEquals(cat, chat.getStringExtra(RongIM.EXTRA_TARGET_ID))

        // Switching tabs hides and shows the fragments, so the conversation list stays attached
        // while Mine is shown.
        val mine = mine(screen)
        assertTrue(mine.isVisible)
        assertTrue(chats.isHidden)
        screen.mBinding.mainBottom.tabChats.performClick()
        assertTrue(chats.isVisible)
        assertTrue(mine.isHidden)
    }

    @Test
    fun theContactsTabHostsTheContactsFragment() {
        val screen = main()
        screen.mBinding.mainBottom.tabContacts.performClick()
        assertTrue(screen.supportFragmentManager.findFragmentByTag("tab1") is ContactsFragment)
    }

    @Test
    fun theTopMenuCreatesAGroup() {
        val screen = main()
        screen.mBinding.mainTop.ivMore.performClick()
        // The more button opens a popup window, which Robolectric records as the latest popup on
        // the application shadow.
        val popup = shadowOf(app).latestPopupWindow
        popup.contentView.findViewById<View>(R.id.tv_create_group)!!.performClick()
        val next = opened(screen)
        assertEquals(SelectListActivity::class.java.name, next.component!!.className)
        // Create group opens the selection list with type 1, and the popup closes.
        assertEquals(1, next.getIntExtra("type", 0))
        assertFalse(popup.isShowing)
    }

    @Test
    fun mineShowsTheProfileAndTheBalanceInTheServersUnit() {
        server.recharge(me, "12.50")
        server.setParam("money_unit", "金币")
        val mine = mine(main())
        // the balance (profile) and its unit (params) come from two requests
        waitFor("the balance in the server's unit") { texts(mine.mBinding.minePay).containsAll(listOf("12.50", "金币")) }
        assertEquals("ann", mine.mBinding.mineName.text.toString())
        assertEquals("账号：ann", mine.mBinding.tvUsername.text.toString())
    }

    @Test
    fun dailySignInCountsThenOpensTheSignInPage() {
        val mine = mine(main())
        // The button text depends on the loaded profile, so the test waits until the profile has
        // arrived.
        waitFor("the sign-in state") { mine.accountViewModel.userInfoResponse.value?.username == "ann" }
        assertEquals("签到", mine.mBinding.btnSignIn.text.toString())
        mine.mBinding.btnSignIn.performClick()
        // The first click signs in for the day, and the label then shows a count of 1. The second
        // click opens the web page at the server's sign-in path.
        waitFor("the count") { mine.mBinding.btnSignIn.text.toString() == "已签到1次" }
        mine.mBinding.btnSignIn.performClick()
        val page = opened(mine.requireActivity())
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        val web = open(WebActivity::class.java, page)
        assertEquals("$base/pages/signin", shadowOf(web.webView).lastLoadedUrl)
    }

    @Test
    fun theMineRowsOpenTheirScreens() {
        val mine = mine(main())
        // mapOf keeps insertion order, so the rows are clicked in this order, and each started
        // intent is checked against its screen.
        val rows = mapOf(mine.mBinding.mineFav to FavListActivity::class.java, mine.mBinding.minePay to ProductListActivity::class.java,
            mine.mBinding.mineLanguage to SetLanguageActivity::class.java, mine.mBinding.mineSetting to AccountSettingActivity::class.java,
            mine.mBinding.mineAbout to AboutRongCloudActivity::class.java, mine.mBinding.mineHeader to MyAccountActivity::class.java)
        for ((row, screen) in rows) {
            row.performClick()
            assertEquals(screen.name, opened(mine.requireActivity()).component!!.className)
        }
    }

    @Test
    fun changePasswordRefusesAWrongOldOneAndTheNewOneSignsIn() {
        val settings = open(AccountSettingActivity::class.java)
        settings.findViewById<View>(R.id.tv_change_password)!!.performClick()
        val screen = open(UpdatePasswordActivity::class.java, opened(settings))
        // There are three tries, in order. A wrong old password is refused by the server (the test
        // waits). Mismatched new passwords are refused on the screen (no wait). Then the right old
        // password, secret as created, saves and closes the screen.
        screen.mBinding.oldPassword.setText("wrong")
        screen.mBinding.newPassword.setText("newpass1")
        screen.mBinding.newPassword2.setText("newpass1")
        screen.mBinding.btnConfirm.performClick()
        waitFor("the refusal") { toast() == "原密码错误" }
        screen.mBinding.newPassword2.setText("newpass2")
        screen.mBinding.btnConfirm.performClick()
        assertEquals(app.getString(R.string.passwords_do_not_match), toast())
        screen.mBinding.oldPassword.setText("secret")
        screen.mBinding.newPassword2.setText("newpass1")
        screen.mBinding.btnConfirm.performClick()
        waitFor("the screen to close") { screen.isFinishing }
        // The server then accepts the new password with code 200.
        assertEquals(200, runBlocking { AccountTask().login("ann", "newpass1") }.code)
    }

    @Test
    fun privacySettingIsSavedAndReadBack() {
        val screen = open(PrivacyActivity::class.java)
        // Both switches end up on; the phone switch is checked only once the profile has loaded.
        waitFor("the settings") { screen.mBinding.swAllowPhone.isChecked }
        screen.mBinding.swAllowPhone.performClick()
        // Turning the switch off saves allowAddByPhone as 0. A new screen reads the saved state
        // back, and the QR code switch stays on.
        waitFor("the saved setting") { profile().allowAddByPhone == 0 }
        val again = open(PrivacyActivity::class.java)
        waitFor("the settings") { again.accountViewModel.userInfoResponse.value != null }
        assertFalse(again.mBinding.swAllowPhone.isChecked)
        assertTrue(again.mBinding.swAllowQrcode.isChecked)
    }

    @Test
    fun editNickname() {
        val account = open(MyAccountActivity::class.java)
        waitFor("the profile") { account.mBinding.tvNickname.text.toString() == "ann" }
        account.mBinding.llNickname.performClick()
        val screen = open(UpdateNameActivity::class.java, opened(account))
        screen.mBinding.updateName.setText("Annie")
        // The title bar's right button saves the name and closes the screen.
        screen.findViewById<View>(R.id.btn_right)!!.performClick()
        waitFor("the screen to close") { screen.isFinishing }
        // A new account screen loads the profile again and shows the saved nickname, which is also
        // kept in AccountInfo.
        Robolectric.buildActivity(MyAccountActivity::class.java).setup().get().let { again ->
            waitFor("the new nickname") { again.mBinding.tvNickname.text.toString() == "Annie" }
        }
        assertEquals("Annie", AccountInfo.getAccountNickName())
    }

    @Test
    fun changeAvatarUploadsThePickedPicture() {
        val account = open(MyAccountActivity::class.java)
        account.mBinding.llPortrait.performClick()
        // The picked name Me.PNG ends up in lower case at the end of the stored portrait address,
        // and the bytes served at that address match the picked file.
        val picture = pickPicture(account, "Me.PNG")
        waitFor("the new portrait") { profile().portraitUri.isNotEmpty() }
        val portrait = profile().portraitUri
        assertTrue(portrait, portrait.startsWith("$base/app/ossImage/") && portrait.endsWith("me.png"))
        assertTrue(URL(portrait).readBytes().contentEquals(picture.readBytes()))

        // a picture gone before it is uploaded: the upload fails, and the loading dialog closes and says so
        account.mBinding.llPortrait.performClick()
        pickPicture(account, "Gone.png").delete()
        waitFor("the failed upload") { ShadowToast.getTextOfLatestToast() == "上传失败，请重试" }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // The failed upload leaves the stored portrait unchanged.
        assertEquals(portrait, profile().portraitUri)
    }

    @Test
    fun myQrCode() {
        val account = open(MyAccountActivity::class.java)
        account.mBinding.llQrcode.performClick()
        val next = opened(account)
        assertEquals(QrCodeDisplayActivity::class.java.name, next.component!!.className)
        assertEquals(10, next.getIntExtra("qrcode_display", 0))
    }

    @Test
    fun switchLanguageFromMine() {
        val mine = mine(main())
        // The last text of the language row is the name of the current language.
        assertEquals("English", texts(mine.mBinding.mineLanguage).last())
        mine.mBinding.mineLanguage.performClick()
        val screen = open(SetLanguageActivity::class.java, opened(mine.requireActivity()))
        screen.findViewById<View>(R.id.tv_chinese)!!.performClick()
        // Choosing Chinese starts the main screen again, and the new instance shows Chinese labels
        // on the tabs and in the Mine row.
        val again = open(MainActivity::class.java, opened(screen))
        assertEquals("消息", again.mBinding.mainBottom.tabChats.text.toString())
        assertEquals("简体中文", texts(mine(again).mBinding.mineLanguage).last())
    }

    @Test
    fun aboutChecksTheVersion() {
        val about = open(AboutRongCloudActivity::class.java)
        about.mBinding.stvVersion.performClick()
        // With no newer version, the server's answer ends in a toast. After setVersion, the same
        // click shows the update dialog, which with these settings has no cancel button.
        waitFor("the answer") { toast() == "当前为最新版，无需更新" }
        server.setVersion("1.4.0", 2, "必须更新", "http://127.0.0.1/download")
        about.mBinding.stvVersion.performClick()
        var dialog: CommonDialog? = null
        waitFor("the update dialog") {
            dialog = about.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().firstOrNull(); dialog != null
        }
        assertEquals(View.GONE, dialog!!.bind.btnCancel.visibility)
    }

    @Test
    fun logOut() {
        val settings = open(AccountSettingActivity::class.java)
        settings.findViewById<View>(R.id.tv_logout)!!.performClick()
        // Logging out starts the login screen at once, so the intent is read without waiting. The
        // account id is cleared and the IM client has no current user.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertEquals("", AccountInfo.getAccountId())
        assertNull(RongIMClient.getInstance().currentUserId)
    }
}
