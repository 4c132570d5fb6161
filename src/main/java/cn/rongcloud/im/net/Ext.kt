package cn.rongcloud.im.net

import cn.rongcloud.im.base.AppContext.Applications
import cn.rongcloud.im.constant.SealConst
import cn.rongcloud.im.server.broadcast.BroadcastManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * 处理返回值
 */
suspend fun  executeResponse(code:Int,successBlock: (suspend CoroutineScope.() -> Unit)?, errorBlock: (suspend CoroutineScope.() -> Unit)?) {
    // coroutineScope returns only after the chosen block, and anything it launches, has finished.
    coroutineScope {
        // Only 200 counts as success. Every other code, including other 2xx codes, goes to the
        // error block.
        when (code) {
            // Null blocks are skipped, so any code with no matching block is a no-op.
            200 -> successBlock?.let { it() }
            // 401 and 403 run the error block first, then broadcast SealConst.EXIT so listeners can
            // end the session.
            401, 403 -> {
                errorBlock?.let { it() }
                BroadcastManager.getInstance(Applications.context()).sendBroadcast(SealConst.EXIT)
            }
            else -> errorBlock?.let { it() }
        }
    }
}
