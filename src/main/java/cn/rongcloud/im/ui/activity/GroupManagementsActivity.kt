/*
 * Shows a group's owner and its managers, and lets the user remove a manager or go on to add one.
 * Each time the activity resumes, and on each EventBus event whose refresh flag is set, it asks
 * GroupManagerViewModel for the members. The groupMemberList observer then rebuilds mList and
 * hands it to GroupManagementAdapter. Adapter clicks either open a confirmation dialog that calls
 * removeAdmin or start SelectListActivity in add-manager mode. Loading, error and finish signals
 * from the view model drive the dialog, toasts and closing the page.
 */
package cn.rongcloud.im.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.rongcloud.im.App
import cn.rongcloud.im.R
import cn.rongcloud.im.base.EventBusEntity
import cn.rongcloud.im.constant.GroupRole
import cn.rongcloud.im.constant.SelectListType
import cn.rongcloud.im.databinding.ActivityGroupManagementsBinding
import cn.rongcloud.im.db.GroupMember
import cn.rongcloud.im.server.utils.NLog
import cn.rongcloud.im.server.widget.LoadDialog
import cn.rongcloud.im.ui.adapter.GroupManagementAdapter
import cn.rongcloud.im.ui.widget.CommonDialog
import cn.rongcloud.im.viewmodel.GroupManagerViewModel
import io.rong.imageloader.core.ImageLoader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupManagementsActivity : BaseActivity() {

    lateinit var mBinding: ActivityGroupManagementsBinding

    lateinit var mAdapter: GroupManagementAdapter

    /**
     * Upper bound on manager rows; once the list reaches it, the add entry is left out.
     */
    private val MANAGEMENT_MAX_NUM: Int = 30

    /**
     * The !! makes the first read throw if the starting intent lacks "group_id".
     */
    val groupId by lazy {
        intent.getStringExtra("group_id")!!
    }

    /**
     * Reused across updates; it holds only managers plus the optional add entry, never the owner.
     */
    var mList = ArrayList<GroupMember>()

    val viewModel by lazy { ViewModelProvider(this).get(GroupManagerViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = LayoutInflater.from(this).inflate(R.layout.activity_group_managements, null)
        setContentView(rootView)
        mBinding = DataBindingUtil.bind(rootView)!!
        initView()
        initViewModel()
        // The subscription is released in onDestroy, so events arrive only while the activity is
        // alive.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun transferGroup(entity: EventBusEntity) {
        // Events without refresh set are ignored here.
        if (entity.refresh) {
            viewModel.getGroupMember(groupId)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here also picks up managers added in SelectListActivity once the user comes
        // back.
        viewModel.getGroupMember(groupId)
    }

    private fun initView() {
        setTitle("群管理员")
        mAdapter = GroupManagementAdapter()
        val managementClickListener: GroupManagementAdapter.OnManagementClickListener =
            object : GroupManagementAdapter.OnManagementClickListener {
                override fun onClick(v: View?, groupMember: GroupMember) {//remove
                    showDeleteDialog(groupMember)
                }

                // The groupMember argument is unused; the picker only needs the group id and list
                // type.
                override fun onAdd(v: View?, groupMember: GroupMember?) {//add
                    NLog.e("sk", "in")
                    val intent = Intent(this@GroupManagementsActivity, SelectListActivity::class.java)
                    intent.putExtra("GroupId", groupId)
                    intent.putExtra("type", SelectListType.ADD_GROUP_MANAGER.value)
                    startActivity(intent)
                }
            }
        mAdapter.setOnManagementClickListener(managementClickListener)
        mBinding.lvManagements.adapter = mAdapter
    }


    private fun showDeleteDialog(groupMember: GroupMember) {
        val dialog = CommonDialog()
        dialog.setContentText("是否将 ${groupMember.name} 从管理员列表中删除")
            .setShowCancel(true)
            .setSureClick {
                // removeAdmin takes a list, so the single member is wrapped. The list is refreshed
                // only through the view model's later emissions.
                viewModel.removeAdmin(groupId, arrayListOf(groupMember.userId))
            }.show(supportFragmentManager, "")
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
        viewModel.groupMemberList.observe(this, Observer {
            // Clearing first keeps entries from earlier emissions from piling up. A null emission
            // leaves only the add entry.
            mList.clear()
            it?.forEach { groupMember ->
                if (groupMember.role == GroupRole.OWNER.value) {//owner
                    setOwnerInfo(groupMember)
                }
                if (groupMember.role == GroupRole.MANAGER.value) {
                    mList.add(groupMember)
                }
            }
            // For example, 29 managers give 30 rows including the add entry, while 30 managers
            // give exactly 30 rows and no add entry.
            if (mList.size < MANAGEMENT_MAX_NUM) {
                // Placeholder member built from "-1" and the add label, shown as the last row.
                var mGroupMember = GroupMember("-1", "添加群管理员", Uri.parse(""))
                mList.add(mGroupMember)
            }
            mAdapter.updateList(mList)
        })
    }

    /**
     * Fills the owner header with the name and loads the portrait into its left icon.
     */
    fun setOwnerInfo(info: GroupMember) {
        mBinding.uivGroupOwner.setLeftString(info.name)
        ImageLoader.getInstance().displayImage(
            info.portraitUri.toString(),
            mBinding.uivGroupOwner.leftIconIV, App.getOptions()
        )
    }
}
