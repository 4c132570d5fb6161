/*
 * Shows a friend's profile and the settings of the private conversation with them, identified by
 * the userId extra. Conversation data is requested once in onCreate, while the user info is
 * fetched again on every onResume. The view model's LiveData drives the layout, the toasts, the
 * loading dialog, closing the page and the two switches. The click handlers send each action back
 * through the view model, with a confirm dialog before clearing history or deleting the friend.
 */
package cn.rongcloud.im.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.rongcloud.im.R
import cn.rongcloud.im.SealAppContext
import cn.rongcloud.im.databinding.ActivityUserDetailBinding
import cn.rongcloud.im.model.ParamsInfo
import cn.rongcloud.im.server.widget.LoadDialog
import cn.rongcloud.im.ui.widget.CommonDialog
import cn.rongcloud.im.viewmodel.UserDetailViewModel
import io.rong.imlib.model.Conversation

/**
 * 好友详情：备注、发消息、会话设置、黑名单、删除好友（extra "userId"）
 */
class UserDetailActivity : BaseActivity() {

    lateinit var mBinding: ActivityUserDetailBinding
    /**
     * Read on first use; if the extra is missing, !! throws at that point, which happens in
     * onCreate when initConversationData is called.
     */
    val mUserId: String by lazy { intent.getStringExtra("userId")!! }
    val viewModel: UserDetailViewModel by lazy {
        ViewModelProvider(this)[UserDetailViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(this).inflate(R.layout.activity_user_detail, null)
        setContentView(view)
        mBinding = DataBindingUtil.bind(view)!!
        setTitle(R.string.user_details)
        initViewModel()
        initOnClick()
        viewModel.initConversationData(mUserId)
    }

    override fun onResume() {
        super.onResume()
        // 从备注页返回时显示新的备注
        viewModel.getUserInfo(mUserId)
    }

    private fun initOnClick() {
        // Passes the current display name as the starting note; it is null if the user info has
        // not arrived yet.
        findViewById<View>(R.id.tv_remark)!!.setOnClickListener {
            val intent = Intent(mContext, NoteInformationActivity::class.java).apply {
                putExtra("userId", mUserId)
                putExtra("conversationType", Conversation.ConversationType.PRIVATE.value)
                putExtra("noteName", viewModel.userInfoResponse.value?.displayName)
            }
            startActivity(intent)
        }
        findViewById<View>(R.id.tv_chat)!!.setOnClickListener {
            // Falls back to an empty name when no user info has loaded, and closes this page after
            // opening the chat.
            SealAppContext.getInstance().startChat(mContext, mUserId,
                viewModel.userInfoResponse.value?.nicknameOrDisplayName ?: "")
            finish()
        }
        // 开关只在与当前状态不同时才改会话设置
        mBinding.swTop.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked != (viewModel.conversationTop.value == true)) {
                viewModel.setConversationTop(mUserId, isChecked)
            }
        }
        mBinding.swNotification.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked != (viewModel.conversationNotification.value == true)) {
                viewModel.setConversationNotification(mUserId, isChecked)
            }
        }
        mBinding.tvCleanChatHistory.setOnClickListener {
            CommonDialog().setContentText("确定清空聊天记录？").setSureClick {
                viewModel.clearMessages(mUserId)
            }.show(supportFragmentManager, "")
        }
        mBinding.tvComplaint.setOnClickListener {
            // WebActivity adds this userId to the complaint URL as a query parameter.
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("url", ParamsInfo.getUserComplaint())
            intent.putExtra("userId", mUserId)
            startActivity(intent)
        }
        mBinding.tvAddBlack.setOnClickListener {
            // A single call covers both directions; which one happens is left to blackAddOrRemove.
            viewModel.blackAddOrRemove(mUserId)
        }
        mBinding.tvDelFriend.setOnClickListener {
            CommonDialog().setContentText("确定删除该好友？").setSureClick {
                viewModel.deleteFriend(mUserId)
            }.show(supportFragmentManager, "")
        }
    }

    private fun initViewModel() {
        mBinding.userViewModel = viewModel
        mBinding.lifecycleOwner = this
        viewModel.apply {
            errMsg.observe(this@UserDetailActivity, Observer<String> {
                toast(it)
            })
            showDialog.observe(this@UserDetailActivity, Observer<Boolean> {
                LoadDialog.showOrDismiss(this@UserDetailActivity, it)
            })
            finishPage.observe(this@UserDetailActivity, Observer<Boolean> {
                if (it) {
                    finish()
                }
            })
            // These writes can reach the switch listeners set in initOnClick, whose equality
            // checks keep them from resending the same setting.
            conversationTop.observe(this@UserDetailActivity, Observer<Boolean> {
                mBinding.swTop.isChecked = it
            })
            conversationNotification.observe(this@UserDetailActivity, Observer<Boolean> {
                mBinding.swNotification.isChecked = it
            })
        }
    }
}
