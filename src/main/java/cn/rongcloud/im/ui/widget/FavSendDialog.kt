/*
 * Confirms and sends a favourited text or image to a conversation picked elsewhere. onCreateDialog
 * reads the "forward_list", "type" and "content" arguments, adds one portrait per conversation to
 * the layout and shows a preview of the message. Pressing OK calls the callback's sure, sends
 * through RongIM to the first conversation only, then dismisses; cancel calls the callback's
 * cancel and dismisses. Missing arguments, view or dimensions throw while the dialog is being
 * created.
 */
package cn.rongcloud.im.ui.widget

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import cn.rongcloud.im.App
import cn.rongcloud.im.R
import cn.rongcloud.im.constant.FavType
import cn.rongcloud.im.databinding.DialogForwardBinding

import io.rong.imageloader.core.ImageLoader
import io.rong.imkit.RongIM
import io.rong.imkit.widget.AsyncImageView
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.GIFMessage
import io.rong.message.ImageMessage
import io.rong.message.MediaMessageContent
import io.rong.message.TextMessage

import kotlin.TypeCastException

class FavSendDialog : DialogFragment() {
    var bind : DialogForwardBinding?=null
    private var mCallBack: DialogCallBack? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity as Context)
            val view = activity?.layoutInflater?.inflate(R.layout.dialog_forward, null)
            if(view==null) throw NullPointerException()
            bind=DataBindingUtil.bind(view)

        val mList = arguments?.getParcelableArrayList<Conversation>("forward_list")
            if(mList==null) throw TypeCastException("null cannot be cast to non-null type java.util.ArrayList<io.rong.imlib.model.Conversation>")
        val type = arguments?.getInt("type")
        val content = arguments?.getString("content") ?: throw NullPointerException()
        val portraitWidth = context?.resources?.getDimension(R.dimen.seal_dialog_forward_item_portrait_width)
        val portraitMarginLeft = context?.resources?.getDimension(R.dimen.seal_dialog_forward_item_portrait_margin_left)
        if(portraitWidth==null) throw NullPointerException()
        // Portraits are square because the width dimension is used for both sides, and this one
        // params object is shared by every portrait view.
        val params = LinearLayout.LayoutParams(portraitWidth.toInt(), portraitWidth.toInt())
        if(portraitMarginLeft==null) throw NullPointerException()
        params.leftMargin = portraitMarginLeft.toInt()
            mList.forEach {
                val mPortraitImageView = AsyncImageView(context)
                mPortraitImageView.scaleType = ImageView.ScaleType.CENTER_CROP
                bind?.llSelectedContactContainer?.addView(mPortraitImageView, params)
                ImageLoader.getInstance().displayImage(it.portraitUrl, mPortraitImageView, App.getOptions())
            }
        // For images, content is the image address, so a fixed label is shown instead of the raw
        // string.
        bind?.tvMessage?.text =  if(type==FavType.IMAGE.value)"[图片]" else content
        bind!!.btnOk.setOnClickListener{
            mCallBack?.sure()
            if(type==FavType.TEXT.value) {
                // Only mList[0] receives the message, so the list must hold at least one entry;
                // the empty callback methods mean the send result is ignored.
                RongIM.getInstance().sendMessage(Message.obtain(mList[0].targetId,mList[0].conversationType,TextMessage.obtain(content)),null,null,object :IRongCallback.ISendMessageCallback{
                    override fun onAttached(message: Message) {

                    }

                    override fun onSuccess(message: Message) {

                    }

                    override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {

                    }

                })
            }
            if(type==FavType.IMAGE.value){
                val mMessageContent: MediaMessageContent
                val disCache = ImageLoader.getInstance().diskCache
                // content serves as the disk-cache key; if the image was never cached, get returns
                // null, nothing is sent and the dialog still closes.
                val file=disCache.get(content)
                if(file!=null){
                    // GIF images are sent as GIFMessage, everything else as ImageMessage
                    mMessageContent = if(content.contains("gif")||content.contains("GIF")){
                        GIFMessage.obtain(Uri.fromFile(file))
                    }else{
                        ImageMessage.obtain(Uri.fromFile(file), Uri.fromFile(file))
                    }
                    RongIM.getInstance().sendImageMessage(mList[0].conversationType, mList[0].targetId, mMessageContent, null, null,null)

                }
            }

            dismiss()
        }
        bind!!.btnCancel.setOnClickListener{
            mCallBack?.cancel()
            dismiss()
        }

        builder.setView(view)
        return builder.create()
    }
    /**
     * Unlike CommonDialog this setter is not chainable; set it before the user presses a button,
     * or the clicks only send and dismiss.
     */
    fun setCallBack(dialogCallBack: DialogCallBack){
        mCallBack=dialogCallBack
    }
    interface DialogCallBack {
        fun sure()

        fun cancel()
    }
}
