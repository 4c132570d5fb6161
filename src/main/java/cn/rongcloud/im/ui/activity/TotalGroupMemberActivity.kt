/*
 * Shows the members of one group in two grids: managers in a three-column grid, and the other
 * members in a four-column grid that loads 52 at a time. The launch intent supplies the group id,
 * name, private-chat flag and viewer role, and the role is written into GroupViewModel before
 * loading. Each member list the view model emits is split into mManageList and mAllMemberList, and
 * mMemberList holds the visible part, grown by load-more or replaced by search filtering.
 * Pull-to-refresh clears all three lists and requests the members again, and tapping a card opens
 * GroupUserDetailActivity.
 */
package cn.rongcloud.im.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.rongcloud.im.App
import cn.rongcloud.im.R
import cn.rongcloud.im.constant.GroupRole
import cn.rongcloud.im.databinding.ActivityTotalMemberBinding
import cn.rongcloud.im.databinding.ItemTotalMemberBinding
import cn.rongcloud.im.db.GroupMember
import cn.rongcloud.im.model.TimestampUtils
import cn.rongcloud.im.server.widget.LoadDialog
import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingAdapter
import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingVH
import cn.rongcloud.im.viewmodel.GroupViewModel

import io.rong.imageloader.core.ImageLoader

class TotalGroupMemberActivity : BaseActivity() {
    lateinit var mBinding: ActivityTotalMemberBinding
    lateinit var mManageAdapter: BaseBindingAdapter<GroupMember, ItemTotalMemberBinding>
    lateinit var mMemberAdapter: BaseBindingAdapter<GroupMember, ItemTotalMemberBinding>
    val viewModel by lazy {
        ViewModelProviders.of(this).get(GroupViewModel::class.java)
    }
    val mGroupID by lazy {
        // The !! throws if the "targetId" extra is missing, so this screen needs a group id to
        // start.
        intent.getStringExtra("targetId")!!
    }
    val groupName by lazy {
        intent.getStringExtra("groupName")
    }
    val allowPrivateChat by lazy {
        intent.getBooleanExtra("allowPrivateChat",false)
    }
    val ROLE by lazy {
        // Falls back to GroupRole.MEMBER.value when the caller passes no "role" extra.
        intent.getIntExtra("role", GroupRole.MEMBER.value)
    }
    /**
     * The adapters are built on these list objects, so the code clears and refills them in place
     * rather than reassigning them.
     */
    var mManageList = arrayListOf<GroupMember>()
    /**
     * Holds every non-manager; mMemberList is the slice or search result currently shown from it.
     */
    var mAllMemberList = arrayListOf<GroupMember>()
    var mMemberList = arrayListOf<GroupMember>()
    /**
     * mPage is the number of 52-item pages already in mMemberList, and mMaxPage is the last page
     * available.
     */
    var mPage = 1
    var mMaxPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = LayoutInflater.from(this).inflate(R.layout.activity_total_member, null)
        setContentView(inflate)
        mBinding = DataBindingUtil.bind(inflate)!!
        setTitle(R.string.total_member)

        viewModel.groupRole.value = ROLE

        // initViews must run first, because the observers set up in initViewModel call
        // notifyDataSetChanged on the lateinit adapters, which would throw if they were not yet
        // assigned.
        initViews()
        initViewModel()
        TimestampUtils.saveGroupMemberTimestamp(mGroupID, "")
        viewModel.getGroupMember(mGroupID)


    }



    private fun initViews() {
        mBinding.refreshLayout.setOnRefreshListener {
            mManageList.clear()
            mAllMemberList.clear()
            mMemberList.clear()
            mManageAdapter.notifyDataSetChanged()
            mMemberAdapter.notifyDataSetChanged()
            mPage = 1
            mMaxPage = 1
            viewModel.getGroupMember(mGroupID)
            // Re-enables load-more here; the groupMemberList observer switches it off again if the
            // new list fits on one page.
            mBinding.refreshLayout.setNoMoreData(false)
            it.finishRefresh()
        }
        // Members are shown in pages of 52
        mBinding.refreshLayout.setOnLoadMoreListener {
            // With 130 non-managers, mMaxPage = 3, so page 2 appends items 52–103 and page 3
            // appends items 104–129. After that, load-more only ends the loading state.
            if (mPage + 1 <= mMaxPage) {
                mPage++
                mMemberList.addAll(mAllMemberList.take(mPage * 52).drop((mPage - 1) * 52))
                mMemberAdapter.notifyDataSetChanged()
            }
            it.finishLoadMore()
        }
        mBinding.rvManage
            .layoutManager =
            StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)

        mBinding.rvMember
            .layoutManager =
            StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
        mManageAdapter =
            object : BaseBindingAdapter<GroupMember, ItemTotalMemberBinding>(
                this,
                mManageList,
                R.layout.item_total_member
            ) {
                override fun onBindViewHolder(
                    holder: BaseBindingVH<ItemTotalMemberBinding>,
                    position: Int
                ) {
                    super.onBindViewHolder(holder, position)
                    val binding = holder.binding
                    val item = mManageList[position]

                    // Only managers keep the offline indicator views as inflated; for everyone
                    // else they are hidden.
                    if (GroupRole.isManager(ROLE)) {

                    } else {
                        binding.ivOffline.visibility = View.GONE
                        binding.tvOffline.visibility = View.GONE
                    }
                    ImageLoader.getInstance()
                        .displayImage(item.portraitUri.toString(), binding.ivHead, App.getOptions())
                    binding.clItem.setOnClickListener {
                        startGroupUserDetail(item)
                    }
                }


            }


        mMemberAdapter =
            object : BaseBindingAdapter<GroupMember, ItemTotalMemberBinding>(
                this,
                mMemberList,
                R.layout.item_total_member
            ) {
                override fun onBindViewHolder(
                    holder: BaseBindingVH<ItemTotalMemberBinding>,
                    position: Int
                ) {
                    super.onBindViewHolder(holder, position)
                    val binding = holder.binding
                    val item = mMemberList[position]


                    ImageLoader.getInstance()
                        .displayImage(item.portraitUri.toString(), binding.ivHead, App.getOptions())
                    if (GroupRole.isManager(ROLE)) {

                    } else {
                        binding.ivOffline.visibility = View.GONE
                        binding.tvOffline.visibility = View.GONE
                    }
                    log(item.isMute.toString())
                    binding.clItem.setOnClickListener {
                        // A tap is refused only when private chat is off, the viewer is not a
                        // manager, and the tapped member is not a manager either.
                        if (!allowPrivateChat && !GroupRole.isManager(ROLE)
                            && !GroupRole.isManager(item.role)
                        ) {
                            toast("当前群组不允许群员私聊")
                            return@setOnClickListener
                        }
                        startGroupUserDetail(item)
                    }
                }


            }
        mBinding.rvMember.adapter = mMemberAdapter
        mBinding.rvManage.adapter = mManageAdapter
    }

    private fun initViewModel() {
        mBinding.viewModel = viewModel
        mBinding.lifecycleOwner = this
        viewModel.showDialog.observe(this, Observer {
            LoadDialog.showOrDismiss(this, it)
        })
        viewModel.errMsg.observe(this, Observer {
            toast(it)
        })
        // Each new member list rebuilds all lists from scratch, so repeated emissions never leave
        // duplicates behind.
        viewModel.groupMemberList.observe(this, Observer {
            mManageList.clear()
            mAllMemberList.clear()
            mMemberList.clear()
            mPage = 1
            it.forEach {
                if (GroupRole.isManager(it.role)) {
                    mManageList.add(it)
                    // return@forEach skips to the next member, so managers never appear in the
                    // paged member grid.
                    return@forEach
                }
                mAllMemberList.add(it)

            }
            // Under 52 non-managers, everything is shown and load-more is turned off. At exactly
            // 52, the else branch runs and gives mMaxPage = 1.
            if (mAllMemberList.size < 52) {
                mMemberList.addAll(mAllMemberList)
                mBinding.refreshLayout.setNoMoreData(true)
            } else {
                // Ceiling division: 53 members gives (53 + 51) / 52 = 2 pages.
                mMaxPage = (mAllMemberList.size + 51) / 52
                mMemberList.addAll(mAllMemberList.take(52))
                mBinding.refreshLayout.setNoMoreData(false)
            }

            mManageAdapter?.notifyDataSetChanged()
            mMemberAdapter?.notifyDataSetChanged()


        })

        // Any change to the search text first empties the visible list and resets paging to page
        // 1.
        viewModel.searchText.observe(this, Observer {
            mMemberList.clear()
            mMemberAdapter.notifyDataSetChanged()
            mPage = 1
            // Empty text brings back the manager section and the first 52 members; later pages
            // come back only through load-more.
            if (TextUtils.isEmpty(it)) {
                mBinding.rvManage.visibility = View.VISIBLE
                mBinding.tvManage.visibility = View.VISIBLE

                mMemberList.addAll(mAllMemberList.take(52))
                mMemberAdapter.notifyDataSetChanged()
                mBinding.refreshLayout.setNoMoreData(false)
            } else {
                mBinding.rvManage.visibility = View.GONE
                mBinding.tvManage.visibility = View.GONE
                // Search results are shown all at once, so load-more is turned off while a search
                // is active.
                mBinding.refreshLayout.setNoMoreData(true )
                filterData(it)
            }
        })
    }

    private fun startGroupUserDetail(item: GroupMember) {
        // Passes both the viewer's role and the tapped member's role, so the detail screen can
        // compare them.
        startActivity(Intent(mContext, GroupUserDetailActivity::class.java).apply {
            putExtra("role", ROLE)
            putExtra("friendRole", item.role)
            putExtra("groupId", mGroupID)
            putExtra("groupName", groupName)
            putExtra("userId", item.userId)
        })
    }

    /**
     * Searches only non-managers, using a case-sensitive substring match on displayName or name.
     * Managers are excluded, which matches the manager grid being hidden during a search.
     */
    private fun filterData(text: String) {
        var data = arrayListOf<GroupMember>()
        mAllMemberList.forEach { member ->
            if (member.displayName.contains(text) ||
                member.name.contains(text)
            )
                data.add(member)
        }

        // mMemberList was already cleared by the searchText observer, so this call replaces what
        // is shown rather than adding to it.
        mMemberList.addAll(data)
        mMemberAdapter.notifyDataSetChanged()

    }
}
