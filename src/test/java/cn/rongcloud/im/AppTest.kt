package cn.rongcloud.im

import android.content.Context
import android.net.Uri
import appserver.AppServer
import cn.rongcloud.im.model.AccountInfo
import cn.rongcloud.im.model.ParamsInfo
import cn.rongcloud.im.model.TimestampUtils
import io.rong.imlib.ImServer
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Runs the app (a new App per test) against a fresh stand-in app server on the port of base_url.
 * AccountInfo, ParamsInfo and TimestampUtils keep the first App's preferences in static fields;
 * they are pointed at this test's App, as they would be in a process that starts once.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: AppServer
    val app: App get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun startServer() {
        for (holder in listOf(AccountInfo::class.java, ParamsInfo::class.java, TimestampUtils::class.java)) {
            holder.getDeclaredField("sp").apply { isAccessible = true }
                .set(null, app.getSharedPreferences("config", Context.MODE_PRIVATE))
        }
        ImServer.reset()
        server = AppServer.start(Uri.parse(app.getString(R.string.base_url)).port)
    }

    @After
    fun stopServer() = server.stop()
}
