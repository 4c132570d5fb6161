/*
 * Tests the chat's sticker tab and the sticker manager screen against the app server that the
 * tests run. Each test either registers stickers with AppTask.addEmoticon or uploads one through
 * the gallery picker. It then opens a private chat with bob, waits for the tab's item count and
 * taps items in the grid. In the tab, position 0 is the add tile that opens the manager, and each
 * stored sticker adds one item after it. A sticker is sent only after an earlier tap has bound the
 * items and the image loader's disk cache holds its URL.
 */
package cn.rongcloud.im.chat

import android.Manifest
import android.app.Activity
import android.os.Environment
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.im.AppTest
import cn.rongcloud.im.R
import cn.rongcloud.im.task.AppTask
import cn.rongcloud.im.ui.activity.ConversationActivity
import cn.rongcloud.im.ui.activity.EmoticonActivity
import cn.rongcloud.im.ui.widget.CommonDialog
import com.luck.picture.lib.PictureSelectorActivity
import io.rong.imageloader.core.ImageLoader
import io.rong.imlib.model.Conversation
import io.rong.imkit.model.UIMessage
import io.rong.message.ImageMessage
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** The sticker tab of the input bar and the sticker manager (EmoticonActivity). */
class StickerTest : AppTest() {
    /**
     * Bytes decoded once per test instance; the first test PUTs them to the server as a sticker
     * and the second writes them to a gallery file.
     */
    private val png = Base64.decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", Base64.DEFAULT)
    /**
     * User id returned by createUser, used as the private conversation's target.
     */
    lateinit var bob: String
    /**
     * Assigned by openStickerTab and replaced on each call; chat.list() reads the message list of
     * the latest chat screen.
     */
    lateinit var chat: ConversationActivity

    /**
     * Every test starts with both accounts created and alice signed in, so stickers and messages
     * belong to alice's side of the chat with bob.
     */
    @Before
    fun openChat() {
        bob = createUser("bob", "13900000002")
        createUser("alice", "13900000001")
        signIn("alice")
    }

    /**
     * Opens a fresh chat screen each time and clicks the emoticon button so the sticker pager
     * exists; the pager frame's first child must be the grid, or the cast throws.
     */
    private fun openStickerTab(): RecyclerView {
        chat = openChat(Conversation.ConversationType.PRIVATE, bob, "bob")
        chat.findViewById<View>(R.id.iv_emoticon)!!.performClick()
        return chat.findViewById<FrameLayout>(R.id.fl_emoticon_pager)!!.getChildAt(0) as RecyclerView
    }

    /** Lays the grid out (no window draws it here) and taps the picture of one item. */
    private fun RecyclerView.tap(position: Int) {
        // Without an exact measure and layout the grid creates no view holders,
        // findViewHolderForAdapterPosition returns null and the !! throws.
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 1000)
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.iv)!!.performClick()
    }

    @Test
    fun aStickerFromTheTabIsSentAsAnImage() {
        // The URL points at the test server's port, so the later image load fetches the bytes
        // stored by this PUT.
        val url = "http://127.0.0.1:${server.port()}/app/stickers/smile.png"
        (URL(url).openConnection() as HttpURLConnection).run {
            requestMethod = "PUT"
            doOutput = true
            outputStream.use { it.write(png) }
            // Checked before registering, so a failed upload fails here rather than as a missing
            // cache entry later.
            assertEquals(200, responseCode)
        }
        runBlocking { AppTask().addEmoticon(url) }

        val grid = openStickerTab()
        // Two items: the add tile at 0 plus the one registered sticker at 1.
        waitFor("the sticker list") { grid.adapter!!.itemCount == 2 }
        grid.tap(0) // binds the items: the sticker is fetched into the image cache
        waitFor("the cached sticker") { ImageLoader.getInstance().diskCache.get(url) != null }
        grid.tap(1)
        val list = chat.list()
        waitFor("the sticker message") { list.adapter.count == 1 }
        assertTrue((list.adapter.getItem(0) as UIMessage).content is ImageMessage)
    }

    @Test
    fun aStickerIsAddedFromTheGallery() {
        // The file sits in the public Pictures directory so the picker's gallery lists exactly one
        // image, as checked below.
        val picture = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "cat.png")
        picture.parentFile!!.mkdirs()
        picture.writeBytes(png)
        // Both permissions are granted up front so neither the manager nor the picker stops to ask
        // for them.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)

        val grid = openStickerTab()
        // One item means only the add tile, since no sticker is stored yet.
        waitFor("the sticker list") { grid.adapter!!.itemCount == 1 }
        grid.tap(0) // the add tile
        // Robolectric records started activities without running them, so the manager is built
        // from the intent the chat screen started.
        val manager = Robolectric.buildActivity(EmoticonActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        waitFor("the manager's list") { manager.mList.size == 1 }

        manager.mBinding.rv.tap(0)
        // The picker was started for a result; the same intent is passed back in receiveResult so
        // the manager matches the reply to its request.
        val pick = shadowOf(manager).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(PictureSelectorActivity::class.java, pick.intent).setup().get()
        val gallery = picker.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as GridView
        assertEquals(1, gallery.adapter.count)
        gallery.performItemClick(gallery.adapter.getView(0, null, gallery), 0, 0)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // Hands the picker's OK result to the manager, which uploads the picked file; its list
        // then grows from 1 to 2.
        shadowOf(manager).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        waitFor("the uploaded sticker") { manager.mList.size == 2 }
        // single() fails unless exactly one sticker is stored; its URL is the server's ossImage
        // path ending in the picked file name.
        val added = runBlocking { AppTask().getEmoticonList() }.data!!.single().url
        assertTrue(added.startsWith("http://127.0.0.1:${server.port()}/app/ossImage/") && added.endsWith("cat.png"))

        // the sticker tab draws it and sends it
        val tab = openStickerTab()
        // A new chat screen reads the list again: the add tile plus the uploaded sticker.
        waitFor("the new sticker in the tab") { tab.adapter!!.itemCount == 2 }
        tab.tap(0)
        waitFor("the cached sticker") { ImageLoader.getInstance().diskCache.get(added) != null }
        tab.tap(1)
        val list = chat.list()
        waitFor("the sticker message") { list.adapter.count == 1 }
        assertTrue((list.adapter.getItem(0) as UIMessage).content is ImageMessage)
    }

    @Test
    fun checkedStickersAreDeletedInTheManager() {
        // Two stickers are registered, so the tab shows three items: the add tile, then a.png and
        // b.png.
        runBlocking {
            AppTask().addEmoticon("http://127.0.0.1:${server.port()}/app/stickers/a.png")
            AppTask().addEmoticon("http://127.0.0.1:${server.port()}/app/stickers/b.png")
        }
        val grid = openStickerTab()
        waitFor("the sticker list") { grid.adapter!!.itemCount == 3 }
        grid.tap(0) // the add tile opens the manager
        // The controller is kept so the manager can be taken through pause, stop and destroy at
        // the end.
        val managerScreen = Robolectric.buildActivity(EmoticonActivity::class.java, shadowOf(chat).nextStartedActivity).setup()
        val manager = managerScreen.get()
        waitFor("the manager's list") { manager.mList.size == 3 }

        // nothing checked: nothing to delete
        manager.findViewById<View>(R.id.btn_right)!!.performClick() // edit
        assertEquals(View.VISIBLE, manager.mBinding.tvDel.visibility)
        manager.mBinding.tvDel.performClick()
        // With nothing checked, delete only shows this toast and opens no dialog.
        assertEquals("请选择要删除的表情", ShadowToast.getTextOfLatestToast())

        // Checks the manager entry at position 2; the assertion below shows it is b.png, since
        // only a.png remains afterwards.
        manager.mBinding.rv.tap(2)
        manager.mBinding.tvDel.performClick()
        // Lets the dialog fragment's transaction run before the fragment list is searched;
        // single() fails if no dialog or more than one is present.
        idle()
        val dialog = manager.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single()
        dialog.bind.btnOk.performClick()
        waitFor("the deletion") { manager.mList.size == 2 }
        assertEquals(listOf("http://127.0.0.1:${server.port()}/app/stickers/a.png"),
            runBlocking { AppTask().getEmoticonList() }.data!!.map { it.url })

        // closing the manager refreshes the chat's sticker tab
        managerScreen.pause().stop().destroy()
        waitFor("the refreshed tab") { grid.adapter!!.itemCount == 2 }
    }
}
