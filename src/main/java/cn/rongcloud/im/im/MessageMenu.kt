/*
 * Adds two actions for a chat message. favourite takes a favourite type and a text from the
 * message content, passes them with the conversation type, target id and message id to
 * AppTask.addFav in a main-dispatcher coroutine, and toasts the reply's message. forward opens
 * ForwardActivity with a one-item list that holds the message.
 */
package cn.rongcloud.im.im

import android.content.Context
import android.content.Intent
import cn.rongcloud.im.constant.FavType
import cn.rongcloud.im.task.AppTask
import cn.rongcloud.im.ui.activity.ForwardActivity
import cn.rongcloud.im.utils.toast
import io.rong.imkit.model.UIMessage
import io.rong.message.GIFMessage
import io.rong.message.ImageMessage
import io.rong.message.TextMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 消息长按菜单里应用加的两项：收藏（文字、图片消息）和转发
 */
object MessageMenu {

    /** 收藏：文字收藏其内容，图片收藏其地址；来源是所在会话 */
    @JvmStatic
    fun favourite(context: Context, message: UIMessage) {
        val content = message.content
        // Only text, image and GIF content go on; any other kind returns here with nothing sent or
        // shown. An image uses its local uri, or its thumbnail uri when the local uri is null.
        val (type, text) = when (content) {
            is TextMessage -> FavType.TEXT.value to content.content
            is ImageMessage -> FavType.IMAGE.value to (content.localUri ?: content.thumbUri).toString()
            is GIFMessage -> FavType.IMAGE.value to content.localUri.toString()
            else -> return
        }
        GlobalScope.launch(Dispatchers.Main) {
            val response = AppTask().addFav(text, type, message.conversationType.value, message.message.targetId,
                message.messageId.toString())
            toast(context, response.message)
        }
    }

    /** 转发：打开转发界面，要转发的就是这条消息 */
    @JvmStatic
    fun forward(context: Context, message: UIMessage) {
        context.startActivity(Intent(context, ForwardActivity::class.java)
            .putParcelableArrayListExtra("forward_message_list", arrayListOf(message.message)))
    }
}
