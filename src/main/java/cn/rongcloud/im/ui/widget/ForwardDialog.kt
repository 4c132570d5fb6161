/*
 * Shows a confirmation dialog for forwarding. It reads the target conversations and the messages
 * from its arguments, adds one portrait per conversation and shows a one-line preview per message.
 * When OK is clicked, it sends every message to every conversation, so 2 conversations and 3
 * messages make 6 sends. The click listeners use the bind field set up here. The optional
 * mCallBack must be set through setCallBack before a click; otherwise a click only dismisses the
 * dialog.
 */
package cn.rongcloud.im.ui.widget

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import cn.rongcloud.im.App
import cn.rongcloud.im.R
import cn.rongcloud.im.databinding.DialogForwardBinding

import io.rong.imageloader.core.ImageLoader
import io.rong.imkit.RongIM
import io.rong.imkit.widget.AsyncImageView
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.MediaMessageContent
import io.rong.message.TextMessage

/**
 * 转发确认框：显示所选会话的头像和要转发的消息，确定后把每条消息发到每个所选会话
 * 参数 "forward_list"（ArrayList<Conversation>）和 "forward_message_list"（ArrayList<Message>）
 */
class ForwardDialog : DialogFragment() {
    var bind: DialogForwardBinding? = null
    private var mCallBack: DialogCallBack? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity as Context)
        val view = requireActivity().layoutInflater.inflate(R.layout.dialog_forward, null)
        // The view is inflated with no parent because the AlertDialog gives it its container;
        // binding it here lets the listeners below reach the buttons and the portrait row.
        bind = DataBindingUtil.bind(view)

        // A missing argument becomes an empty list, so the dialog shows no portraits and OK sends
        // nothing.
        val conversations = requireArguments().getParcelableArrayList<Conversation>("forward_list") ?: ArrayList()
        val messages = requireArguments().getParcelableArrayList<Message>("forward_message_list") ?: ArrayList()
        val portraitWidth = resources.getDimension(R.dimen.seal_dialog_forward_item_portrait_width).toInt()
        // One LayoutParams object, a square of the portrait width with a left margin, is reused
        // for every portrait added below.
        val params = LinearLayout.LayoutParams(portraitWidth, portraitWidth)
        params.leftMargin = resources.getDimension(R.dimen.seal_dialog_forward_item_portrait_margin_left).toInt()
        conversations.forEach {
            val portrait = AsyncImageView(context)
            portrait.scaleType = ImageView.ScaleType.CENTER_CROP
            bind!!.llSelectedContactContainer.addView(portrait, params)
            ImageLoader.getInstance().displayImage(it.portraitUrl, portrait, App.getOptions())
        }
        // 文字消息显示内容，图片显示 [图片]
        bind!!.tvMessage.text = messages.joinToString("\n") {
            val content = it.content
            // Message types that are neither text nor media show "[消息]" in the preview.
            if (content is TextMessage) content.content else if (content is MediaMessageContent) "[图片]" else "[消息]"
        }
        bind!!.btnOk.setOnClickListener {
            conversations.forEach { conversation ->
                messages.forEach { message ->
                    val content = message.content
                    if (content is MediaMessageContent) {
                        // Media content is sent again as-is through sendImageMessage; the null
                        // callbacks mean no send result is observed here.
                        RongIM.getInstance().sendImageMessage(conversation.conversationType, conversation.targetId, content, null, null, null)
                    } else {
                        // A new Message is built for each target from the same content, so one
                        // content object is shared by all the sends.
                        RongIM.getInstance().sendMessage(Message.obtain(conversation.targetId, conversation.conversationType, content), null, null, null)
                    }
                }
            }
            // This runs after all the sends have been started, not after they finish.
            mCallBack?.sure()
            dismiss()
        }
        bind!!.btnCancel.setOnClickListener {
            mCallBack?.cancel()
            dismiss()
        }
        builder.setView(view)
        return builder.create()
    }

    fun setCallBack(dialogCallBack: DialogCallBack) {
        mCallBack = dialogCallBack
    }

    interface DialogCallBack {
        fun sure()

        fun cancel()
    }
}
