package cn.rongcloud.im.ui.widget

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import cn.rongcloud.im.R
import cn.rongcloud.im.databinding.DialogForwardBinding

import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

/**
 * Confirms forwarding the messages in "forward_message_list" to every conversation in
 * "forward_list"; OK sends them and reports sure(), cancel reports cancel().
 */
class ForwardDialog : DialogFragment() {
    private var mCallBack: DialogCallBack? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = requireActivity().layoutInflater.inflate(R.layout.dialog_forward, null)
        val bind = DataBindingUtil.bind<DialogForwardBinding>(view)!!
        val conversations = arguments?.getParcelableArrayList<Conversation>("forward_list") ?: arrayListOf()
        val messages = arguments?.getParcelableArrayList<Message>("forward_message_list") ?: arrayListOf()
        bind.tvMessage.text = conversations.joinToString("、") { it.objectName ?: it.targetId }
        bind.btnOk.setOnClickListener {
            conversations.forEach { conversation ->
                messages.forEach {
                    RongIM.getInstance().sendMessage(
                        Message.obtain(conversation.targetId, conversation.conversationType, it.content),
                        null, null, null
                    )
                }
            }
            mCallBack?.sure()
            dismiss()
        }
        bind.btnCancel.setOnClickListener {
            mCallBack?.cancel()
            dismiss()
        }
        return AlertDialog.Builder(activity as Context).setView(view).create()
    }

    fun setCallBack(dialogCallBack: DialogCallBack) {
        mCallBack = dialogCallBack
    }

    interface DialogCallBack {
        fun sure()

        fun cancel()
    }
}
