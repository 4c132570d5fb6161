/*
 * Shows one member of a group and lets the viewer add them as a friend, blacklist, mute, remove,
 * chat with, complain about or rename them within the group. Group id, user id and both roles come
 * from the launching intent. initViewModel binds the view model's LiveData to this page, initView
 * sets which buttons show, and initOnClick wires the buttons to view model calls. Member info is
 * fetched again on every resume and on each refreshData emission, and each groupMemberResponse
 * updates userRole and reruns initView so the buttons follow the member's current role.
 */
package cn.rongcloud.im.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.rongcloud.im.R
import cn.rongcloud.im.SealAppContext
import cn.rongcloud.im.constant.AddFriendSource
import cn.rongcloud.im.constant.GroupRole
import cn.rongcloud.im.databinding.ActivityGroupUserDetailBinding
import cn.rongcloud.im.model.AccountInfo
import cn.rongcloud.im.model.ParamsInfo
import cn.rongcloud.im.server.response.GroupMemberEntity
import cn.rongcloud.im.server.widget.DialogWithYesOrNoUtils
import cn.rongcloud.im.server.widget.LoadDialog
import cn.rongcloud.im.ui.widget.CommonDialog
import cn.rongcloud.im.viewmodel.GroupUserDetailViewModel
import io.rong.imlib.model.Conversation

/**
 * 群组用户信息
 */
class GroupUserDetailActivity : BaseActivity() {

    lateinit var mBinding: ActivityGroupUserDetailBinding
    /**
     * The result of getStringExtra is forced non-null, so the first access throws if the "groupId"
     * extra is missing; mUserId below behaves the same way.
     */
    val mGroupId by lazy { intent.getStringExtra("groupId")!! }
    val mUserId by lazy { intent.getStringExtra("userId")!! }

    /**
     * The viewer's own role, defaulting to ordinary member, so the manage buttons stay hidden
     * unless the launcher passes a manager role.
     */
    val myRole: Int by lazy { intent.getIntExtra("role", GroupRole.MEMBER.value) }
    val viewModel: GroupUserDetailViewModel by lazy {
        ViewModelProvider(this)[GroupUserDetailViewModel::class.java]
    }

    // 对方在群内的角色
    var userRole = GroupRole.MEMBER.value

    val mGroupName: String? by lazy { intent.getStringExtra("groupName") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(this).inflate(R.layout.activity_group_user_detail, null)
        setContentView(view)
        mBinding = DataBindingUtil.bind(view)!!
        // The loading dialog stays up until showDialog emits false through the observer set in
        // initViewModel.
        LoadDialog.show(this)
        // Seeds userRole from the intent so the first initView pass already hides remove and mute
        // for a manager before the server response arrives.
        userRole = intent.getIntExtra("friendRole", GroupRole.MEMBER.value)
        // initViewModel runs before initView so the binding has its view model and lifecycle owner
        // before any visibility is set.
        initViewModel()
        initView()
        initOnClick()
    }

    override fun onResume() {
        super.onResume()
        // Refetches on each resume, including the return from NoteInformationActivity, so an
        // edited display name shows.
        viewModel.getGroupMemberInfo(mGroupId, mUserId)
    }

    private fun initView() {
        setTitle(R.string.user_details)
        // When viewing yourself, remove and mute are hidden and the method returns early, so
        // tvDisplayName keeps whatever visibility it already had.
        if (AccountInfo.getAccountId() == mUserId) {
            mBinding.tvRemove.visibility = View.GONE
            mBinding.tvMute.visibility = View.GONE
            return
        }

        mBinding.tvRemove.visibility = if (GroupRole.isManager(myRole)) View.VISIBLE else View.GONE
        mBinding.tvMute.visibility = if (GroupRole.isManager(myRole)) View.VISIBLE else View.GONE
        mBinding.tvDisplayName.visibility =
            if (GroupRole.isManager(myRole)) View.VISIBLE else View.GONE

        // A member who is a manager cannot be removed or muted from here. For example, if both
        // myRole and userRole are manager, both buttons are hidden and only display-name editing
        // stays.
        if (GroupRole.isManager(userRole)) {
            mBinding.tvRemove.visibility = View.GONE
            mBinding.tvMute.visibility = View.GONE
        }
    }

    private fun initOnClick() {
        mBinding.tvDisplayName.setOnClickListener {
            val intent = Intent(mContext, NoteInformationActivity::class.java).apply {
                putExtra("userId", mUserId)
                putExtra("conversationType", Conversation.ConversationType.GROUP.value)
                putExtra("groupId", mGroupId)
                putExtra("noteName", mBinding.tvUserDisplayName.text)
            }
            // Uses request code 99, but no result handler appears here; the refreshed name comes
            // from onResume instead.
            startActivityForResult(intent, 99)
        }
        mBinding.tvAddFriend.setOnClickListener {
            DialogWithYesOrNoUtils.getInstance().showEditDialog(
                mContext,
                getString(R.string.add_text),
                getString(R.string.confirm),
                object : DialogWithYesOrNoUtils.DialogCallBack {
                    override fun executeEvent() {
                    }

                    override fun executeEditEvent(editText: String) {
                        // An empty note falls back to a formatted invite naming the group and the
                        // nickname stored under "loginnickname" in the "config" preferences, which
                        // is blank if unset.
                        val desc = if (TextUtils.isEmpty(editText)) {
                            getString(
                                R.string.invite_friend_descprtion_has_group_format,
                                mGroupName,
                                getSharedPreferences("config", Context.MODE_PRIVATE).getString(
                                    "loginnickname",
                                    ""
                                )
                            )
                        } else {
                            editText
                        }
                        LoadDialog.show(mContext)
                        // Sends the numeric GROUP source value as a string.
                        viewModel.addFriend(mUserId, AddFriendSource.GROUP.value.toString(), desc)
                    }

                    override fun updatePassword(oldPassword: String, newPassword: String) {
                    }
                }
            )
        }
        mBinding.tvMute.setOnClickListener {
            viewModel.muteOrCancel(mGroupId, mUserId)
        }
        mBinding.tvAddBlack.setOnClickListener {
            viewModel.blackAddOrRemove(mUserId)
        }
        mBinding.tvRemove.setOnClickListener {
            // removeMember
            val dialog = CommonDialog()
            dialog.setContentText(
                "确定移除该成员？"
            ).setSureClick {
                // The kick call takes a list, which here holds exactly the one member.
                viewModel.kickGroupMember(mGroupId, arrayListOf(mUserId))
            }
            dialog.show(supportFragmentManager, "")
        }
        mBinding.tvChat.setOnClickListener {
            SealAppContext.getInstance().startChat(mContext, mUserId, "")
            // Closes this page after opening the private chat, so going back skips this detail
            // screen.
            finish()
        }
        mBinding.tvComplaint.setOnClickListener {
            if (mUserId != null) {
                val intent = Intent(this, WebActivity::class.java)
                intent.putExtra("url", ParamsInfo.getUserComplaint())
                intent.putExtra("userId", mUserId)
                startActivity(intent)
            }
        }
    }

    fun initViewModel() {
        mBinding.viewModel = viewModel
        mBinding.lifecycleOwner = this
        viewModel.apply {
            errMsg.observe(this@GroupUserDetailActivity, Observer<String> {
                toast(it)
            })
            showDialog.observe(this@GroupUserDetailActivity, Observer<Boolean> {
                LoadDialog.showOrDismiss(this@GroupUserDetailActivity, it)
            })
            finishPage.observe(this@GroupUserDetailActivity, Observer<Boolean> {
                if (it) {
                    finish()
                }
            })
            refreshData.observe(this@GroupUserDetailActivity, Observer<Boolean> {
                // Any refreshData emission, true or false, triggers a new fetch of the member
                // info.
                viewModel.getGroupMemberInfo(mGroupId, mUserId)
            })
            groupMemberResponse.observe(this@GroupUserDetailActivity, Observer<GroupMemberEntity> {
                // The role from the server replaces the one from the intent, and initView
                // reapplies the button visibility for it.
                userRole = it.role
                initView()
            })
        }
    }
}
