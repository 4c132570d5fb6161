/*
 * Lists friend requests and relationships from NewFriendViewModel and lets the user accept the
 * requests they received. onCreate sets up the adapter over mList, attaches observers, then calls
 * getAllFriend. Each allFriendList update replaces mList and shows or hides the empty text. After
 * an accept, agreeFriendId fires, the list is fetched again and an "update_friend" broadcast goes
 * out.
 */
package cn.rongcloud.im.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.rongcloud.im.R
import cn.rongcloud.im.constant.FriendRelationship
import cn.rongcloud.im.databinding.ActivityNewFriendlistBinding
import cn.rongcloud.im.databinding.ItemNewFriendBinding
import cn.rongcloud.im.server.broadcast.BroadcastManager
import cn.rongcloud.im.server.response.UserInfoEntity
import cn.rongcloud.im.server.widget.LoadDialog
import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingAdapter
import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingVH
import cn.rongcloud.im.viewmodel.NewFriendViewModel

/**
 * 新朋友：好友请求和好友关系列表，收到的请求可以接受
 */
class NewFriendListActivity : BaseActivity() {
    val viewModel by lazy {
        ViewModelProvider(this).get(NewFriendViewModel::class.java)
    }
    /**
     * The adapter reads this list by reference, so each change is followed by a notify call.
     */
    var mList: ArrayList<UserInfoEntity> = arrayListOf()
    lateinit var mAdapter: BaseBindingAdapter<UserInfoEntity, ItemNewFriendBinding>
    lateinit var mBinding: ActivityNewFriendlistBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(this).inflate(R.layout.activity_new_friendlist, null)
        setContentView(view)
        mBinding = DataBindingUtil.bind(view)!!
        setTitle(R.string.new_friends)
        initView()
        initViewModel()
        viewModel.getAllFriend()
    }

    private fun initView() {
        mAdapter = object : BaseBindingAdapter<UserInfoEntity, ItemNewFriendBinding>(
            this,
            mList,
            R.layout.item_new_friend
        ) {
            override fun onBindViewHolder(holder: BaseBindingVH<ItemNewFriendBinding>, position: Int) {
                super.onBindViewHolder(holder, position)
                // The entity is captured at bind time for the click below.
                val entity = mList[position]
                // 只有收到的请求（被请求）可以点“接受”
                holder.binding.tvState.setOnClickListener {
                    // Taps on rows with any other status do nothing.
                    if (entity.status == FriendRelationship.REQUESTED.value) {
                        viewModel.agreeFriendships(entity.userId)
                    }
                }
            }
        }
        mBinding.rvNewFriend.adapter = mAdapter
    }

    private fun initViewModel() {
        viewModel.showDialog.observe(this, Observer {
            LoadDialog.showOrDismiss(this, it)
        })
        viewModel.errMsg.observe(this, Observer {
            toast(it)
        })
        viewModel.allFriendList.observe(this, Observer {
            mList.clear()
            // A null list counts as empty, which shows the empty text.
            if (it != null) {
                mList.addAll(it)
            }
            mAdapter.notifyDataSetChanged()
            mBinding.tvEmpty.visibility = if (mList.isEmpty()) View.VISIBLE else View.GONE
        })
        // 接受后重新取列表，通讯录也随之刷新
        viewModel.agreeFriendId.observe(this, Observer {
            // Any value refetches the list; the accepted id itself is not used here.
            viewModel.getAllFriend()
            BroadcastManager.getInstance(this).sendBroadcast("update_friend")
        })
    }
}
