package cn.rongcloud.im

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import appserver.AppServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): the host's part only. Starts the stand-in app server on base_url's
 * port and the app's launcher activity in Robolectric, lets it settle, and writes what the screen
 * shows to target/screen/: its visible texts (screen.txt) and a picture of the window (screen.png).
 * Its name is not a test name, so the test suite leaves it out; it runs when asked for by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val server = AppServer.start(Uri.parse(app.getString(R.string.base_url)).port)
        try {
            // The launcher activity comes from the manifest, so changing the launcher needs no
            // change here.
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val launcher = Class.forName(launch.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(launcher, launch).setup().get()
            // A fixed 2 s of idling, every 50 ms, for server replies and posted work. There is no
            // completion condition to wait on.
            val end = System.currentTimeMillis() + 2000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            val out = File("target/screen").apply { mkdirs() }
            val root = activity.window.decorView
            // The launcher's simple name heads screen.txt.
            val texts = mutableListOf(launcher.simpleName)
            collect(root, texts)
            File(out, "screen.txt").writeText(texts.joinToString("\n", postfix = "\n"))
            // createBitmap throws if the decor view has zero width or height.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } finally {
            // The server stops even when capturing the screen fails.
            server.stop()
        }
    }

    /** The texts of the shown views, an empty field by its hint in brackets. */
    private fun collect(view: View, texts: MutableList<String>) {
        // A hidden view is skipped together with all its children.
        if (!view.isShown) return
        // EditText is tested before TextView because it is one. A filled field falls through to
        // the TextView branch and shows its text.
        if (view is EditText && view.text.isEmpty()) {
            // An empty field with no hint adds nothing.
            if (!view.hint.isNullOrEmpty()) texts.add("[${view.hint}]")
        } else if (view is TextView && view.text.isNotEmpty()) {
            texts.add(view.text.toString())
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }
}
