/*
 * Drives the login screen and the screens it opens (register, password reset and phone binding)
 * through their real views, with a fake server that answers requests and records SMS codes. Each
 * test builds an activity with Robolectric, types into its bound fields and clicks. It then waits
 * for the asynchronous result: a toast, an activity started on the shadow, or stored account
 * state. Screens opened for a result are built from the recorded intent, and their result is
 * handed back by hand, so the login screen's own result handling runs.
 */
package cn.rongcloud.im.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import cn.rongcloud.im.AppTest
import cn.rongcloud.im.R
import cn.rongcloud.im.base.EventBusEntity
import cn.rongcloud.im.model.AccountInfo
import cn.rongcloud.im.task.AccountTask
import cn.rongcloud.im.ui.widget.CommonDialog
import cn.rongcloud.im.utils.SharedPreferencesUtil
import io.rong.imlib.ImServer
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The start and the account jobs, run from the login screen as a user runs them. */
class LoginTest : AppTest() {

    /**
     * Builds a fresh login screen, taking it through create, start and resume. The intent lets a
     * test pass extras or replay an intent that an earlier screen started.
     */
    private fun login(intent: Intent = Intent(app, LoginActivity::class.java)) =
        Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()

    /**
     * The text of the newest toast, or null when no toast has been shown.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    /** The next screen the activity opened (waiting for it), checked to be of the given class. */
    private fun opened(from: Activity, screen: Class<*>): Intent {
        // Polls the shadow's queue of started activities until an intent appears. The class check
        // after the wait fails the test if a different screen opened.
        var next: Intent? = null
        waitFor("${screen.simpleName} to open") { next = shadowOf(from).nextStartedActivity; next != null }
        assertEquals(screen.name, next!!.component!!.className)
        return next!!
    }

    /** Passes the result a finished screen set back to the screen that opened it for that result. */
    private fun returnResult(to: Activity, request: Intent, from: Activity) {
        // The result is read only once the opened screen is finishing, so the test waits for that
        // before it reads the shadow's result code and intent.
        waitFor("the screen to finish") { from.isFinishing }
        val shadow = shadowOf(from)
        // receiveResult matches the request intent to the one that was started for a result and
        // calls the login screen's result handling.
        shadowOf(to).receiveResult(request, shadow.resultCode, shadow.resultIntent)
    }

    private fun signInOnScreen(screen: LoginActivity, name: String, password: String) {
        screen.mBinding.deLoginPhone.setText(name)
        screen.mBinding.deLoginPassword.setText(password)
        // Validation happens on this click, so empty strings reach the screen's own checks.
        screen.mBinding.deLoginSign.performClick()
    }

    @Test
    fun launcherIsTheLoginScreen() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LoginActivity::class.java.name, launch.component!!.className)
    }

    @Test
    fun anotherVersionOnTheServerShowsTheUpdateDialog() {
        // A newer version on the fake server makes the screen show a CommonDialog whose content
        // includes the version string.
        server.setVersion("1.4.0", 1, "修复问题", "http://127.0.0.1/download")
        val screen = login()
        var dialog: CommonDialog? = null
        waitFor("the update dialog") {
            dialog = screen.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().firstOrNull(); dialog != null
        }
        assertTrue(dialog!!.bind.tvContent.text.contains("1.4.0"))
    }

    @Test
    fun registerComesBackToTheLoginScreenFilledIn() {
        val screen = login()
        screen.mBinding.deLoginRegister.performClick()
        val request = opened(screen, RegisterActivity::class.java)
        val register = Robolectric.buildActivity(RegisterActivity::class.java, request).setup().get()
        // The phone row becomes visible only after the screen's asynchronous start, so the test
        // waits before typing into it.
        waitFor("the SMS rows") { register.mBinding.regPhone.visibility == View.VISIBLE }
        register.mBinding.regUsername.setText("amy")
        register.mBinding.regNickname.setText("Amy")
        register.mBinding.regPhone.setText("13900000001")
        register.mBinding.regPassword.setText("secret1")
        register.mBinding.regGetcode.performClick()
        // No SMS is sent: the fake server keeps the last code for each phone number, and the test
        // types that code in.
        waitFor("the SMS code") { server.lastCode("13900000001") != null }
        register.mBinding.regCode.setText(server.lastCode("13900000001"))
        register.mBinding.regButton.performClick()
        returnResult(screen, request, register)

        // The register result refills the login fields with the user name (not the phone) and the
        // password, so a plain click signs in.
        assertEquals("amy", screen.mBinding.deLoginPhone.text.toString())
        assertEquals("secret1", screen.mBinding.deLoginPassword.text.toString())
        screen.mBinding.deLoginSign.performClick()
        opened(screen, MainActivity::class.java)
    }

    @Test
    fun signInOpensTheMainScreen() {
        val id = createUser("bea", "13900000002")
        val screen = login()
        signInOnScreen(screen, "bea", "secret")
        opened(screen, MainActivity::class.java)
        // After sign-in, both the app's account store and the IM client hold the new user's id.
        assertEquals(id, AccountInfo.getAccountId())
        assertEquals(id, io.rong.imlib.RongIMClient.getInstance().currentUserId)
        assertEquals(app.getString(R.string.login_success), toast())
    }

    @Test
    fun aRefusedSignInShowsTheServersMessage() {
        createUser("cat", "13900000003")
        val screen = login()
        signInOnScreen(screen, "cat", "wrong")
        // The toast shows the text the server sent with its refusal. It arrives asynchronously, so
        // the test waits for it.
        waitFor("the refusal") { toast() == "密码错误" }
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun anEmptyFieldShowsItsToastAndShakes() {
        val screen = login()
        signInOnScreen(screen, "", "secret")
        // An empty field is caught on the click, before any request, so the toast and the shake
        // animation are present without waiting.
        assertEquals(app.getString(R.string.phone_number_is_null), toast())
        assertNotNull(screen.mBinding.deLoginPhone.animation)
        // With the user name filled and the password empty, the second check is reached.
        signInOnScreen(screen, "dan", "")
        assertEquals(app.getString(R.string.password_is_null), toast())
        assertNotNull(screen.mBinding.deLoginPassword.animation)
    }

    @Test
    fun rememberedCredentialsFillTheFields() {
        // Credentials saved under these two keys are read when the screen is created.
        SharedPreferencesUtil.saveString("loginusername", "eve")
        SharedPreferencesUtil.saveString("loginpassword", "pw123456")
        val screen = login()
        assertEquals("eve", screen.mBinding.deLoginPhone.text.toString())
        assertEquals("pw123456", screen.mBinding.deLoginPassword.text.toString())
    }

    @Test
    fun kickedByOtherClientShowsTheNotice() {
        // This extra makes the screen show an alert whose text includes the kicked notice; its ok
        // button dismisses the alert.
        login(Intent(app, LoginActivity::class.java).putExtra("kickedByOtherClient", true))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        val notice = app.getString(R.string.kicked_by_other_device)
        assertTrue(texts(dialog.window!!.decorView).contains(notice))
        dialog.window!!.findViewById<View>(R.id.ok)!!.performClick()
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun forgotPasswordResetsItWithAnSmsCode() {
        createUser("fay", "13900000004")
        val screen = login()
        screen.mBinding.deLoginForgot.performClick()
        val request = opened(screen, ForgetPasswordActivity::class.java)
        val forget = Robolectric.buildActivity(ForgetPasswordActivity::class.java, request).setup().get()
        forget.mBinding.forgetPhone.setText("13900000004")
        forget.mBinding.forgetGetcode.performClick()
        waitFor("the SMS code") { server.lastCode("13900000004") != null }
        forget.mBinding.forgetCode.setText(server.lastCode("13900000004"))
        forget.mBinding.forgetPassword.setText("newpass1")
        forget.mBinding.forgetPassword1.setText("newpass2")
        forget.mBinding.forgetButton.performClick()
        // Mismatched new passwords are refused on the screen itself, so the toast is already
        // there.
        assertEquals(app.getString(R.string.passwords_do_not_match), toast())
        forget.mBinding.forgetPassword1.setText("newpass1")
        forget.mBinding.forgetButton.performClick()
        returnResult(screen, request, forget)

        // The reset screen hands back the phone number as the user name, together with the new
        // password.
        assertEquals("13900000004", screen.mBinding.deLoginPhone.text.toString())
        assertEquals("newpass1", screen.mBinding.deLoginPassword.text.toString())
        screen.mBinding.deLoginSign.performClick()
        opened(screen, MainActivity::class.java)
    }

    @Test
    fun bindPhoneWithAnSmsCode() {
        createUser("gus", "13900000005")
        signIn("gus")
        // With a user already signed in, the bind screen is started with no extras.
        val bind = Robolectric.buildActivity(BindPhoneActivity::class.java).setup().get()
        bind.mBinding.etPhone.setText("13900000099")
        bind.mBinding.btnCode.performClick()
        waitFor("the SMS code") { server.lastCode("13900000099") != null }
        bind.mBinding.etCode.setText(server.lastCode("13900000099"))
        bind.mBinding.btnConfirm.performClick()
        waitFor("the screen to close") { bind.isFinishing }
        // The profile fetched from the server carries the newly bound phone number.
        assertEquals("13900000099", runBlocking { AccountTask().getUserInfo() }.data!!.phone)
    }

    @Test
    fun weChatSignInWithTheCodeWeChatSends() {
        val screen = login()
        screen.mBinding.ivWx.performClick()
        // The sign-in code reaches the login screen as an EventBusEntity posted on the default
        // bus. The account created from it has a user name starting with wx_.
        EventBus.getDefault().post(EventBusEntity().apply { wxCode = "wx-code-1" })
        opened(screen, MainActivity::class.java)
        assertTrue(AccountInfo.getAccountUserName().startsWith("wx_"))
    }

    @Test
    fun switchLanguageOnTheLoginScreen() {
        val screen = login()
        // The test locale shows English labels. The language button starts the login screen again,
        // and that new instance shows Chinese labels; a second switch brings English back.
        assertEquals("Log in", screen.mBinding.deLoginSign.text.toString())
        assertEquals("English", screen.mBinding.chgLang.text.toString())
        screen.mBinding.chgLang.performClick()
        val again = login(opened(screen, LoginActivity::class.java))
        assertEquals("登录", again.mBinding.deLoginSign.text.toString())
        assertEquals("中文", again.mBinding.chgLang.text.toString())
        again.mBinding.chgLang.performClick()
        val back = login(opened(again, LoginActivity::class.java))
        assertEquals("Log in", back.mBinding.deLoginSign.text.toString())
    }

    @Test
    fun aRequestAnswered401SignsOut() {
        createUser("hal", "13900000006")
        signIn("hal")
        // With the stored access token replaced, the next request gets a 401 answer. The app then
        // starts the login screen from the application context, not from the bind screen, and
        // clears the account id.
        SharedPreferencesUtil.saveString("accessToken", "expired")
        val bind = Robolectric.buildActivity(BindPhoneActivity::class.java).setup().get()
        bind.mBinding.etPhone.setText("13900000098")
        bind.mBinding.etCode.setText("000000")
        bind.mBinding.btnConfirm.performClick()
        var next: Intent? = null
        waitFor("the login screen") { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
        assertEquals("", AccountInfo.getAccountId())
    }

    @Test
    fun kickedOfflineOpensTheLoginScreenWithTheNotice() {
        val id = createUser("ida", "13900000007")
        signIn("ida")
        // The fake IM server drops this user. The app then starts the login screen with
        // kickedByOtherClient set to true and clears the stored token.
        ImServer.kick(id)
        var next: Intent? = null
        waitFor("the login screen") { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
        assertTrue(next!!.getBooleanExtra("kickedByOtherClient", false))
        assertEquals("", AccountInfo.getAccountToken())
    }

    /**
     * Collects the text of every TextView in the tree, depth first, including hidden views.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
