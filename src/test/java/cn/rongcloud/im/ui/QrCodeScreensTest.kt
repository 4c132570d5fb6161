/*
 * Tests the QR-code flows end to end. A code drawn by QrCodeDisplayActivity while one user is
 * signed in is handed as a bitmap to ScanActivity, or to the picture viewer, while another user is
 * signed in. The test then checks which screen is started or which toast appears. myQrCode and
 * scan are the two halves each test joins: the first yields the bitmap, and the second feeds it
 * straight to the scanner view in place of camera frames. Because the signed-in user changes
 * between the two calls, the code names the first user while the second user reads it.
 */
package cn.rongcloud.im.ui

import android.Manifest
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.rongcloud.im.R
import cn.rongcloud.im.constant.AddFriendSource
import cn.rongcloud.im.ui.activity.AddFriendActivity
import cn.rongcloud.im.ui.activity.PicturePagerExActivity
import cn.rongcloud.im.ui.activity.QrCodeDisplayActivity
import cn.rongcloud.im.ui.activity.ScanActivity
import cn.rongcloud.im.utils.QRCodeUtil
import io.rong.imlib.ImServer
import io.rong.imlib.model.Conversation
import io.rong.message.ImageMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

class QrCodeScreensTest : FriendTestBase() {

    /** The QR code that QrCodeDisplayActivity draws for the signed-in user. */
    private fun myQrCode(): Bitmap {
        val display = Robolectric.buildActivity(QrCodeDisplayActivity::class.java).setup().get()
        // The bitmap is read only once the drawable has become a BitmapDrawable, so the cast on
        // the next line cannot fail on an earlier, different drawable.
        waitFor("the QR code") { display.mBinding.profileIvQrCode.drawable is BitmapDrawable }
        return (display.mBinding.profileIvQrCode.drawable as BitmapDrawable).bitmap
    }

    private fun scan(picture: Bitmap): ScanActivity {
        val scan = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        // scanPicture decodes the given bitmap directly, so no camera is involved. The !! fails
        // the test at once if the layout has no zxingview.
        scan.findViewById<QRCodeView>(R.id.zxingview)!!.scanPicture(picture)
        return scan
    }

    @Test
    fun myQrCodeScannedByAnotherUserOpensAddFriend() {
        val alice = createUser("alice", "13800000001")
        createUser("bob", "13800000002")
        signIn("alice")
        // The code is captured while alice is signed in, so it still names alice after the switch
        // to bob.
        val code = myQrCode()

        signIn("bob")
        val scan = scan(code)
        // peekNextStartedActivity only looks and does not consume, so started() below still
        // returns the same intent.
        waitFor("the add-friend screen") { shadowOf(scan).peekNextStartedActivity() != null }
        val addFriend = started(scan)
        assertEquals(AddFriendActivity::class.java.name, addFriend.component!!.className)
        assertEquals(alice, addFriend.getStringExtra("item_id"))
        // The default 0 is returned when the source extra is absent, which makes this assertion
        // fail in that case.
        assertEquals(AddFriendSource.QRCODE.value, addFriend.getIntExtra("source", 0))
        // The scanner closes itself after handing off to the add-friend screen.
        assertTrue(scan.isFinishing)
    }

    @Test
    fun aQrCodePictureInAChatRecognisedInTheViewerOpensAddFriend() {
        val alice = createUser("alice", "13800000001")
        val bob = createUser("bob", "13800000002")
        signIn("alice")
        val picture = File(app.cacheDir, "code.png")
        // The code is stored as PNG, a lossless format, so the chat shows a picture that still
        // decodes as the same code. The quality argument is ignored for PNG.
        picture.outputStream().use { myQrCode().compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Both URIs of the image message point at the same file, and the message is delivered from
        // alice to bob in a private conversation.
        ImServer.deliver(Conversation.ConversationType.PRIVATE, alice, bob, ImageMessage.obtain(Uri.fromFile(picture), Uri.fromFile(picture)))

        signIn("bob")
        // Granted before the chat opens, so any check for this permission on the way to the
        // picture passes.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val chat = openChat(Conversation.ConversationType.PRIVATE, alice, "alice")
        waitFor("the picture") { chat.list().adapter.count == 1 }
        chat.messageView(0).performClick()
        val open = started(chat)
        // The check resolves the intent through the package manager, so it holds whether the
        // intent names the viewer class or only an action it handles.
        assertEquals(PicturePagerExActivity::class.java.name, app.packageManager.resolveActivity(open, 0)!!.activityInfo.name)
        val viewer = Robolectric.buildActivity(PicturePagerExActivity::class.java, open).setup().get()
        // A long click on the viewer's root content view brings up the options dialog.
        viewer.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).performLongClick()
        // Item index 1 is the entry named in the trailing comment, so this depends on the order of
        // the dialog's items.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1) // 识别二维码
        waitFor("the add-friend screen") { shadowOf(viewer).peekNextStartedActivity() != null }
        val addFriend = started(viewer)
        assertEquals(AddFriendActivity::class.java.name, addFriend.component!!.className)
        assertEquals(alice, addFriend.getStringExtra("item_id"))
    }

    @Test
    fun aFriendsQrCodeOpensTheChat() {
        val bob = createUser("bob", "13800000002")
        createUser("alice", "13800000001")
        signIn("bob")
        val code = myQrCode()
        // Once alice and bob are friends, scanning bob's code leads to the private chat with bob
        // instead of AddFriendActivity.
        befriend("alice", "bob", bob)
        val scan = scan(code)
        waitFor("the chat") { shadowOf(scan).peekNextStartedActivity() != null }
        assertChatWith(bob, started(scan))
    }

    @Test
    fun aCodeThatIsNoLinkIsRefusedAndScanningGoesOn() {
        createUser("alice", "13800000001")
        signIn("alice")
        val view = ImageView(app)
        // A valid QR bitmap is produced whose content is plain text rather than a link, which the
        // scanner must refuse.
        QRCodeUtil.createQRImageToImageView("hello", 400, 400, view)
        val scan = scan((view.drawable as BitmapDrawable).bitmap)
        // Lets the decode and its toast run before the toast text is read.
        idle()
        assertEquals("未扫到正确的二维码", ShadowToast.getTextOfLatestToast())
        // The scanner stays open after a refused code, so scanning can go on.
        assertFalse(scan.isFinishing)
    }
}
