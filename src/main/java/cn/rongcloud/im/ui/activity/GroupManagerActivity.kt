/*
 * Group settings screen with entries that open the manager list, owner transfer and the
 * join-request web page, plus three switches. The switches are filled from the serialized
 * "groupInfo" extra, and each later toggle is sent to GroupManagerViewModel along with the group
 * id. The page closes when the view model sets finishPage or when an EventBus event arrives with
 * its transfer flag set. The view model's errors become toasts, and its loading state shows or
 * hides LoadDialog.
 */
package cn.rongcloud.im.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.rongcloud.im.R
import cn.rongcloud.im.base.EventBusEntity
import cn.rongcloud.im.constant.EnableSwitch
import cn.rongcloud.im.databinding.ActivityGroupManagerBinding
import cn.rongcloud.im.model.ParamsInfo
import cn.rongcloud.im.server.response.GroupInfoEntity
import cn.rongcloud.im.server.utils.NLog
import cn.rongcloud.im.server.widget.LoadDialog
import cn.rongcloud.im.viewmodel.GroupManagerViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupManagerActivity : BaseActivity() {

    lateinit var mBinding: ActivityGroupManagerBinding

    val groupId by lazy {
        intent.getStringExtra("group_id")!!
    }

    val viewModel by lazy { ViewModelProvider(this).get(GroupManagerViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = LayoutInflater.from(this).inflate(R.layout.activity_group_manager, null)
        setContentView(rootView)
        mBinding = DataBindingUtil.bind(rootView)!!
        initView()
        // initData runs before the view model observers are attached, so nothing it triggers can
        // be reported earlier than the observers exist.
        initData()
        initViewModel()
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun transferGroup(entity: EventBusEntity) {
        NLog.e("sk", "transferGroup")
        // Only transfer events close this page; a refresh-only event does nothing here.
        if (entity.transfer) {
            finish()
        }
    }

    fun initViewModel() {
        viewModel.errMsg.observe(this, Observer {
            toast(it)
        })
        viewModel.showDialog.observe(this, Observer {
            LoadDialog.showOrDismiss(this, it)
        })
        viewModel.finishPage.observe(this, Observer {
            if (it) {
                finish()
            }
        })
    }

    private fun initView() {
        setTitle("群管理")
        mBinding.stvSetGroupManager.setOnClickListener {
            val intent = Intent(this, GroupManagementsActivity::class.java)
            // The same "group_id" key is passed on to both child screens, which read it with !!.
            intent.putExtra("group_id", groupId)
            startActivity(intent)
        }
        mBinding.stvTransfer.setOnClickListener {
            val intent = Intent(this, GroupSetNewGroupOwnerActivity::class.java)
            intent.putExtra("group_id", groupId)
            startActivity(intent)
        }
        mBinding.stvJoinList.setOnClickListener {
            val intent = Intent(this, WebActivity::class.java)
            // The group id is appended as the only query parameter of the invite URL.
            intent.putExtra("url", ParamsInfo.getGroupInviteUrl()+"?groupId=${groupId}")
            startActivity(intent)
        }
    }

    /**
     * The cast throws if "groupInfo" is missing or not a GroupInfoEntity. Switch states are set
     * before the listeners are attached, so the initial values are not sent back through the view
     * model.
     */
    private fun initData() {
        // 获取值
        val groupInfoEntity = intent.getSerializableExtra("groupInfo") as GroupInfoEntity
        mBinding.run {
            stvAllowChat.switchIsChecked =
                groupInfoEntity.allowPrivateChat == EnableSwitch.OPEN.value
            stvJoinConfirm.switchIsChecked = groupInfoEntity.joinConfirm == EnableSwitch.OPEN.value
            // This switch is checked when admin_join equals the CLOSE value, the opposite of the
            // other two switches.
            stvJoinAdmin.switchIsChecked = groupInfoEntity.admin_join == EnableSwitch.CLOSE.value
        }
        log(groupInfoEntity.admin_join.toString())
        log((groupInfoEntity.admin_join == EnableSwitch.CLOSE.value).toString())
        //  设置监听
        mBinding.stvAllowChat.setSwitchCheckedChangeListener { buttonView, isChecked ->
            viewModel.setAllowPrivateChat(groupId, if(isChecked) EnableSwitch.OPEN.value else EnableSwitch.CLOSE.value)
        }
        // Mapped the same way as the private-chat switch: checked sends OPEN, unchecked sends
        // CLOSE.
        mBinding.stvJoinConfirm.setSwitchCheckedChangeListener { buttonView, isChecked ->
            viewModel.setNeedJoinConfirm(groupId, if(isChecked) EnableSwitch.OPEN.value else EnableSwitch.CLOSE.value)
        }
        // Passes the raw boolean, with no mapping to EnableSwitch values.
        mBinding.stvJoinAdmin.setSwitchCheckedChangeListener { buttonView, isChecked ->
            viewModel.setAdminJoin(groupId, isChecked)
        }
    }
}
