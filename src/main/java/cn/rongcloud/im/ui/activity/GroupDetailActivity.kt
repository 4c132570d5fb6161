/*
 * Shows one group's details and lets the user act on them. A grid shows up to 18 members followed
 * by add and remove tiles, alongside name, portrait, QR code, notice, management, mute,
 * notification, pin, clear-history, quit and dismiss actions. GroupViewModel holds the state:
 * onCreate wires the views, attaches observers, registers on EventBus and then asks the view model
 * to load the group, and each LiveData update redraws its own part. The user's role decides which
 * actions are shown. A new portrait goes from PhotoUtils to an AppViewModel upload, and the
 * resulting path is saved with setGroupPortraitUri. Name or portrait changes refresh a shared
 * group cache and broadcast "GROUP_LIST_UPDATE"; quitting or dismissing broadcasts the same and
 * closes the screen.
 */
package cn.rongcloud.im.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.rongcloud.im.R
import cn.rongcloud.im.SealAppContext
import cn.rongcloud.im.base.EventBusEntity
import cn.rongcloud.im.constant.EnableSwitch
import cn.rongcloud.im.constant.GroupRole
import cn.rongcloud.im.constant.QrCodeDisplayType
import cn.rongcloud.im.constant.SelectListType
import cn.rongcloud.im.databinding.ActivityDetailGroupBinding
import cn.rongcloud.im.databinding.ItemGroupDetailMemberBinding
import cn.rongcloud.im.db.GroupMember
import cn.rongcloud.im.model.ParamsInfo
import cn.rongcloud.im.server.broadcast.BroadcastManager
import cn.rongcloud.im.server.utils.photo.PhotoUtils
import cn.rongcloud.im.server.widget.DialogWithYesOrNoUtils
import cn.rongcloud.im.server.widget.LoadDialog
import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingAdapter
import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingVH
import cn.rongcloud.im.ui.widget.CommonDialog
import cn.rongcloud.im.viewmodel.AppViewModel
import cn.rongcloud.im.viewmodel.GroupViewModel

import com.bumptech.glide.Glide

import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 群组信息：成员九宫格（加人、删人）、群名、群头像、二维码、群公告、群管理、会话设置、退出和解散
 * 群 id 由 "targetId" 传入
 */
class GroupDetailActivity : BaseActivity() {
    lateinit var mBinding: ActivityDetailGroupBinding
    lateinit var mAdapter: BaseBindingAdapter<GroupMember, ItemGroupDetailMemberBinding>
    /**
     * Backing list of the adapter, rebuilt by showMembers: the shown members plus the "+" and, for
     * managers, "-" marker entries.
     */
    var mList = arrayListOf<GroupMember>()
    /**
     * Created in initView, so onActivityResult depends on onCreate having run initView.
     */
    private lateinit var photoUtils: PhotoUtils

    /**
     * The !! throws on first read if the intent has no "targetId"; that first read happens in
     * onCreate.
     */
    val mGroupId by lazy { intent.getStringExtra("targetId")!! }
    /**
     * Scoped to this activity, so the same instance and its loaded values survive configuration
     * changes.
     */
    val viewModel by lazy { ViewModelProvider(this).get(GroupViewModel::class.java) }
    val appViewModel by lazy { ViewModelProvider(this).get(AppViewModel::class.java) }

    /**
     * Falls back to an ordinary member while the role is unloaded, so manager-only actions are
     * refused until it arrives.
     */
    private val role: Int get() = viewModel.groupRole.value ?: GroupRole.MEMBER.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(this).inflate(R.layout.activity_detail_group, null)
        setContentView(view)
        mBinding = DataBindingUtil.bind(view)!!
        title = "群组信息"
        // Views and adapter are set up before observers are attached, because observer callbacks
        // use mAdapter and the switches.
        initView()
        initViewModel()
        EventBus.getDefault().register(this)
        // Loading starts only after the observers and the EventBus registration are in place.
        viewModel.initGroupDetail(mGroupId)
        viewModel.initGroupData(mGroupId)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 群被清理（退出、解散）时关闭；成员、群信息有变化时重新加载
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(entity: EventBusEntity) {
        if (entity.finish) {
            finish()
        } else if (entity.refresh || mGroupId == entity.targetId) {
            viewModel.initGroupDetail(mGroupId)
        }
    }

    private fun initView() {
        // 成员之后是加人（"+"）和删人（"-"，只有群主、管理员有）两个格子
        mAdapter = object : BaseBindingAdapter<GroupMember, ItemGroupDetailMemberBinding>(
            this, mList, R.layout.item_group_detail_member
        ) {
            override fun onBindViewHolder(holder: BaseBindingVH<ItemGroupDetailMemberBinding>, position: Int) {
                val binding = holder.binding
                val item = mList[position]
                // Marker entries are told apart from members only by their userId.
                when (item.userId) {
                    "+" -> tile(binding, R.drawable.ic_member_add, SelectListType.ADD_GROUP_MEMBER)
                    "-" -> tile(binding, R.drawable.ic_member_delete, SelectListType.DEL_GROUP_MEMBER)
                    else -> {
                        // Only real members go through the base binding, which fills the name and
                        // picture from the item.
                        super.onBindViewHolder(holder, position)
                        binding.root.setOnClickListener { startGroupUserDetail(item) }
                    }
                }
            }

            /** A tile's own picture; its pending binding (no data) is run and its image request dropped first, or they put the placeholder back. */
            private fun tile(binding: ItemGroupDetailMemberBinding, picture: Int, type: SelectListType) {
                binding.executePendingBindings()
                Glide.with(mContext).clear(binding.ivHead)
                binding.ivHead.setImageResource(picture)
                binding.tvName.text = ""
                // Both tiles open the member picker with this group's id and the tile's type.
                binding.root.setOnClickListener { startSelectList(type.value) }
            }
        }
        mBinding.rv.adapter = mAdapter

        mBinding.groupMemberSizeItem.setOnClickListener {
            // Values are read at click time, so the total-members screen does not see later
            // changes; if groupAllowPrivateChat has not loaded yet, allowPrivateChat is sent as
            // false.
            startActivity(Intent(this, TotalGroupMemberActivity::class.java).apply {
                putExtra("targetId", mGroupId)
                putExtra("groupName", viewModel.groupName.value)
                putExtra("allowPrivateChat", viewModel.groupAllowPrivateChat.value == EnableSwitch.OPEN.value)
                putExtra("role", role)
            })
        }
        photoUtils = PhotoUtils(object : PhotoUtils.OnPhotoResultListener {
            override fun onPhotoResult(uri: Uri) {
                // A Uri with an empty path counts as no picture, and nothing is uploaded.
                if (!TextUtils.isEmpty(uri.path)) {
                    LoadDialog.show(mContext)
                    // The load dialog shown here is dismissed by the appViewModel ossImagePath or
                    // errMsg observer.
                    appViewModel.getOssImagePath(uri)
                }
            }

            override fun onPhotoCancel() {
            }
        })
        mBinding.llGroupPort.setOnClickListener {
            // The role is checked at click time; the portrait row stays visible to everyone.
            if (GroupRole.isManager(role)) photoUtils.selectPictureNoCrop(this) else toast("只有群主和管理员可以修改群头像")
        }
        mBinding.llGroupName.setOnClickListener {
            if (!GroupRole.isManager(role)) {
                toast("只有群主和管理员可以修改群名称")
                return@setOnClickListener
            }
            // Only executeEditEvent does anything; the other two callbacks are there to satisfy
            // the interface.
            DialogWithYesOrNoUtils.getInstance().showEditDialog(mContext, getString(R.string.hint_group_name),
                getString(R.string.confirm), object : DialogWithYesOrNoUtils.DialogCallBack {
                    override fun executeEvent() {
                    }

                    override fun executeEditEvent(editText: String) {
                        if (TextUtils.isEmpty(editText.trim())) {
                            toast("群名称不能为空")
                        } else {
                            // The name is sent trimmed, so "  Team " becomes "Team", while a blank
                            // entry is refused just above.
                            viewModel.setGroupName(mGroupId, editText.trim())
                        }
                    }

                    override fun updatePassword(oldPassword: String, newPassword: String) {
                    }
                })
        }
        mBinding.groupCode.setOnClickListener {
            // Does nothing until the group info has loaded; the URL, notice and management rows
            // rely on the same value.
            val info = viewModel.groupInfoResponse.value ?: return@setOnClickListener
            startActivity(Intent(this, QrCodeDisplayActivity::class.java).apply {
                putExtra("qrcode_display", QrCodeDisplayType.GROUP.value)
                putExtra("groupInfo", info)
            })
        }
        mBinding.tvGroupUrl.setOnClickListener {
            val info = viewModel.groupInfoResponse.value ?: return@setOnClickListener
            startActivity(Intent(this, WebActivity::class.java).putExtra("url", info.group_url))
        }
        mBinding.groupAnnouncement.setOnClickListener {
            if (!GroupRole.isManager(role)) {
                toast("只有群主和管理员可以发布群公告")
                return@setOnClickListener
            }
            startActivity(Intent(this, GroupNoticeActivity::class.java).apply {
                putExtra("groupId", mGroupId)
                // The current notice may be null; it is passed as it is.
                putExtra("bulletin", viewModel.groupInfoResponse.value?.bulletin)
            })
        }
        mBinding.groupManager.setOnClickListener {
            val info = viewModel.groupInfoResponse.value ?: return@setOnClickListener
            startActivity(Intent(this, GroupManagerActivity::class.java).apply {
                putExtra("group_id", mGroupId)
                putExtra("groupInfo", info)
            })
        }
        mBinding.stvJoinList.setOnClickListener {
            startActivity(Intent(this, WebActivity::class.java)
                .putExtra("url", ParamsInfo.getGroupInviteUrl() + "?groupId=" + mGroupId))
        }
        mBinding.groupMute.setOnClickListener { startSelectList(SelectListType.MUTE_GROUP_MEMBER.value) }
        // 开关点一下就切换，按切换后的状态发请求
        mBinding.swGroupAllMute.setOnClickListener {
            // By the time the click listener runs, the switch has already toggled, so isChecked is
            // the new state the request asks for.
            if (mBinding.swGroupAllMute.isChecked) viewModel.setAllMute(mGroupId) else viewModel.cancelGroupAllMute(mGroupId)
        }
        mBinding.swGroupNotfaction.setOnClickListener {
            // Checked means do not disturb. With a null callback, the outcome is not reported on
            // this screen.
            val status = if (mBinding.swGroupNotfaction.isChecked) Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
            else Conversation.ConversationNotificationStatus.NOTIFY
            RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP, mGroupId, status, null)
        }
        mBinding.swGroupTop.setOnClickListener {
            // Pins or unpins according to the switch's new state, again without a result callback.
            RongIM.getInstance().setConversationToTop(Conversation.ConversationType.GROUP, mGroupId,
                mBinding.swGroupTop.isChecked, null)
        }
        // 查找聊天记录没有对应的界面
        mBinding.acLlSearchChattingRecords.visibility = View.GONE
        mBinding.tvComplaint.setOnClickListener {
            startActivity(Intent(this, WebActivity::class.java).putExtra("url", ParamsInfo.getGroupComplaint()))
        }
        mBinding.groupClean.setOnClickListener {
            // Only the confirm button clears the history; errors from the clear call are not
            // shown.
            CommonDialog().setContentText("确定清空聊天记录？").setSureClick {
                RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, mGroupId,
                    object : RongIMClient.ResultCallback<Boolean>() {
                        override fun onSuccess(t: Boolean?) {
                            toast("已清空聊天记录")
                        }

                        override fun onError(e: RongIMClient.ErrorCode) {
                        }
                    })
            }.show(supportFragmentManager, "")
        }
        mBinding.groupQuit.setOnClickListener {
            CommonDialog().setContentText("确定退出该群？").setSureClick {
                // The outcome comes back through the quitGroup LiveData, whose observer closes the
                // screen.
                viewModel.quitGroup(mGroupId)
            }.show(supportFragmentManager, "")
        }
        mBinding.groupDismiss.setOnClickListener {
            CommonDialog().setContentText("确定解散该群？").setSureClick {
                viewModel.dismissGroup(mGroupId)
            }.show(supportFragmentManager, "")
        }
    }

    private fun initViewModel() {
        mBinding.viewModel = viewModel
        // Lets the LiveData bound in the layout update the views.
        mBinding.lifecycleOwner = this
        viewModel.showDialog.observe(this, Observer { LoadDialog.showOrDismiss(this, it) })
        viewModel.errMsg.observe(this, Observer { toast(it) })
        viewModel.groupRole.observe(this, Observer { initRoleViews(it) })
        viewModel.groupMemberList.observe(this, Observer { showMembers(it) })
        // These switch observers set isChecked from loaded values; setting isChecked in code does
        // not fire the click listeners, so no request is sent back.
        viewModel.allMute.observe(this, Observer { mBinding.swGroupAllMute.isChecked = it })
        viewModel.groupTop.observe(this, Observer { mBinding.swGroupTop.isChecked = it })
        viewModel.groupNotification.observe(this, Observer { mBinding.swGroupNotfaction.isChecked = it })
        // 群名、群头像改了，会话和我的群组也要跟着变
        viewModel.groupName.observe(this, Observer { updateGroupCache() })
        viewModel.groupHeadImage.observe(this, Observer { updateGroupCache() })
        // Only a true value leaves the group screen; false keeps it open.
        viewModel.quitGroup.observe(this, Observer { if (it) leaveGroup() })
        viewModel.dismissGroup.observe(this, Observer { if (it) leaveGroup() })
        appViewModel.errMsg.observe(this, Observer {
            LoadDialog.dismiss(this)
            toast(it)
        })
        appViewModel.ossImagePath.observe(this, Observer {
            LoadDialog.dismiss(this)
            // The dialog is dismissed first, then the uploaded image path is saved as the group
            // portrait.
            viewModel.setGroupPortraitUri(mGroupId, it)
        })
    }

    private fun updateGroupCache() {
        // Skipped until the name is known; a portrait that loads earlier is written to the cache
        // once the name observer runs.
        val name = viewModel.groupName.value ?: return
        SealAppContext.getInstance().updateGroupInfoCache(mGroupId, name, viewModel.groupHeadImage.value)
        BroadcastManager.getInstance(mContext).sendBroadcast("GROUP_LIST_UPDATE")
    }

    /**
     * 群主、管理员才有：删人、群管理、入群申请、禁言、全员禁言；只有群主能解散，群主不能退出
     */
    private fun initRoleViews(role: Int) {
        // The same manager check guards the portrait, name and notice clicks.
        val managerVisibility = if (GroupRole.isManager(role)) View.VISIBLE else View.GONE
        mBinding.groupManager.visibility = managerVisibility
        mBinding.stvJoinList.visibility = managerVisibility
        mBinding.groupMute.visibility = managerVisibility
        mBinding.llAllMute.visibility = managerVisibility
        mBinding.groupDismiss.visibility = if (role == GroupRole.OWNER.value) View.VISIBLE else View.GONE
        mBinding.groupQuit.visibility = if (role == GroupRole.OWNER.value) View.GONE else View.VISIBLE
        // The grid is rebuilt because the "-" tile depends on the role.
        viewModel.groupMemberList.value?.let { showMembers(it) }
    }

    private fun showMembers(members: List<GroupMember>) {
        mList.clear()
        // For example, 25 members give 18 member tiles, then "+", then "-" for a manager: 20 tiles
        // in all.
        mList.addAll(members.take(MAX_SHOWN_MEMBERS))
        mList.add(GroupMember("+", "", Uri.EMPTY))
        // Uses the current role, which may still be the member fallback; initRoleViews redraws the
        // grid once the real role arrives.
        if (GroupRole.isManager(role)) mList.add(GroupMember("-", "", Uri.EMPTY))
        mAdapter.notifyDataSetChanged()
    }

    private fun leaveGroup() {
        BroadcastManager.getInstance(mContext).sendBroadcast("GROUP_LIST_UPDATE")
        finish()
    }

    private fun startSelectList(type: Int) {
        startActivity(Intent(this, SelectListActivity::class.java).apply {
            putExtra("type", type)
            // This extra key is spelled "GroupId", unlike the "groupId" and "group_id" keys used
            // for other screens in this file.
            putExtra("GroupId", mGroupId)
        })
    }

    /**
     * 群员之间不允许私聊时，普通成员只能看群主和管理员的资料
     */
    private fun startGroupUserDetail(item: GroupMember) {
        // Blocked only when private chat is closed, the viewer is not a manager and the tapped
        // member is not a manager; an ordinary member tapping the owner still gets through.
        if (viewModel.groupAllowPrivateChat.value == EnableSwitch.CLOSE.value && !GroupRole.isManager(role)
            && !GroupRole.isManager(item.role)
        ) {
            toast("当前群组不允许群员私聊")
            return
        }
        startActivity(Intent(this, GroupUserDetailActivity::class.java).apply {
            putExtra("role", role)
            putExtra("friendRole", item.role)
            putExtra("groupId", mGroupId)
            putExtra("groupName", viewModel.groupName.value)
            putExtra("userId", item.userId)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is handed to PhotoUtils after the base class has seen it.
        photoUtils.onActivityResult(this, requestCode, resultCode, data)
    }

    companion object {
        /** 九宫格里最多显示的成员数，其余在全部群成员里看 */
        const val MAX_SHOWN_MEMBERS = 18
    }
}
