/*
 * Shows a confirm dialog with a title, body text, an OK button and an optional cancel button,
 * built from a data-bound layout inside an AlertDialog. The chainable setters only store values in
 * fields, and onCreateDialog copies them into the views, so the dialog must be configured before
 * it is shown. Each button forwards to the current DialogCallBack, if any, and then dismisses.
 */
package cn.rongcloud.im.ui.widget

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import cn.rongcloud.im.R
import cn.rongcloud.im.databinding.DialogCommonBinding
import cn.rongcloud.im.server.utils.NLog

class CommonDialog:DialogFragment() {
    private var mCallBack: DialogCallBack? = null
    private var contentText = ""
    private var titleText = ""
    private var okText = "确定"
    /**
     * Controls both the cancel button's visibility and, through setShowCancel, whether back
     * presses or outside taps may close the dialog.
     */
    private var showCancel = true

    lateinit var bind:DialogCommonBinding
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        NLog.e("CommonDialog", "onCreateDialog")
        val builder = AlertDialog.Builder(activity as Context)
        bind= DataBindingUtil.inflate(
            LayoutInflater.from(activity as Context),
            R.layout.dialog_common,
            null,
            false
        )
        builder.setView(bind.root)
        bind.tvContent.text=contentText
        bind.title.text=titleText
        bind.btnOk.text=okText
        bind.btnCancel.visibility=if(!showCancel) View.GONE else View.VISIBLE
        // With no callback set, a click only dismisses the dialog.
        bind.btnOk.setOnClickListener {
            mCallBack?.sure()
            dismiss()
        }
        bind.btnCancel.setOnClickListener {
            mCallBack?.cancel()
            dismiss()
        }

        builder.setView(bind.root)
        return builder.create()
    }
    fun setCallBack(dialogCallBack: DialogCallBack):CommonDialog{
        mCallBack=dialogCallBack
        return this
    }
    fun setSureClick(method: () -> Unit):CommonDialog{
        NLog.e("CommonDialog", "setSureClick")

        // Replaces any callback given to setCallBack, and setCallBack replaces this one; the last
        // call wins, and here cancel does nothing.
        mCallBack=object :DialogCallBack{
            override fun sure() {
                method()
            }
            override fun cancel() {

            }
        }
        return this
    }
    fun setSureText(str: String):CommonDialog{
        okText=str
        return this
    }
    fun setShowCancel(show: Boolean):CommonDialog{
        showCancel=show
        isCancelable=show
        return this
    }
    fun setTitle(str: String):CommonDialog{
        titleText=str
        return this
    }
    fun setContentText(str: String):CommonDialog{
        contentText=str
        return this
    }
    interface DialogCallBack {
        fun sure()

        fun cancel()
    }
}
