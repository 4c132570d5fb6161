/*
 * Sends a friend request to the user identified by itemId, tagging it with a source read from the
 * intent extra "source", which defaults to AddFriendSource.PHONE. Each onResume either hides the
 * add button for the signed-in account or reloads that user's info. Tapping the button opens an
 * edit dialog, and its text, or a default invitation built from the stored login nickname, goes to
 * addFriend. initViewModel links the binding to the view model and observes its loading and error
 * LiveData.
 */
package cn.rongcloud.im.ui.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.rongcloud.im.R
import cn.rongcloud.im.constant.AddFriendSource
import cn.rongcloud.im.databinding.ActivityAddFriendBinding
import cn.rongcloud.im.model.AccountInfo
import cn.rongcloud.im.server.widget.DialogWithYesOrNoUtils
import cn.rongcloud.im.server.widget.LoadDialog
import cn.rongcloud.im.viewmodel.SearchViewModel

/**
 * 添加好友页面
 */
class AddFriendActivity : BaseActivity() {

    /**
     * Created on first access, which happens in initViewModel during onCreate, and kept for the
     * activity's life.
     */
    val viewModel: SearchViewModel by lazy {
        ViewModelProviders.of(this).get(SearchViewModel::class.java)
    }
    /**
     * Read once on first access and cached, so later changes to itemId are not seen.
     */
    val userId by lazy { itemId }
    /**
     * Kept as an Int and converted to a string only when addFriend is called.
     */
    val source: Int by lazy {
        intent.getIntExtra(
            "source",
            AddFriendSource.PHONE.value
        )
    }

    lateinit var mBinding: ActivityAddFriendBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val v = LayoutInflater.from(this).inflate(R.layout.activity_add_friend, null)
        setContentView(v)
        mBinding = DataBindingUtil.bind(v)!!
        initView()
        initViewModel()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen fetches the user's info again
        // unless it is the user's own account.
        if (AccountInfo.getAccountId() == userId) {
            mBinding.tvAdd.visibility = View.GONE
        } else {
            viewModel.getUserInfoById(userId)
        }
    }

    private fun initView() {
        setTitle(R.string.search_friend)

        mBinding.tvAdd.setOnClickListener {
            // A null or empty id opens no dialog.
            if (TextUtils.isEmpty(userId)) {
                return@setOnClickListener
            }
            DialogWithYesOrNoUtils.getInstance()
                .showEditDialog(
                    mContext,
                    getString(R.string.add_text),
                    getString(R.string.add_friend),
                    object : DialogWithYesOrNoUtils.DialogCallBack {
                        override fun updatePassword(oldPassword: String, newPassword: String) {

                        }

                        override fun executeEvent() {

                        }

                        override fun executeEditEvent(editText: String) {
                            // Blank input falls back to a formatted invitation that uses
                            // "loginnickname" from the private "config" preferences, or an empty
                            // string if that key is absent.
                            val text: String = if (TextUtils.isEmpty(editText)) {
                                getString(
                                    R.string.inivte_firend_descprtion_format, getSharedPreferences(
                                        "config",
                                        Context.MODE_PRIVATE
                                    ).getString("loginnickname", "")
                                )
                            } else {
                                editText
                            }
                            // The call goes through the binding's view model, which is the same
                            // instance set in initViewModel; the safe call skips it if that has
                            // not been assigned.
                            mBinding.viewModel
                                ?.addFriend(userId, source.toString(), text)
                        }
                    })
        }
    }


    private fun initViewModel() {
        mBinding.viewModel = viewModel
        // The binding needs a lifecycle owner so that LiveData used in the layout updates the
        // views.
        mBinding.lifecycleOwner = this

        viewModel.showDialog.observe(this, Observer {
            // The emitted value decides whether the loading dialog is shown or dismissed.
            LoadDialog.showOrDismiss(this, it)
        })

        viewModel.errMsg.observe(this, Observer {
            toast(it)
        })
    }
}
