/*
 * Lists the user's groups with a search box. Tapping a group opens its chat, or, when the activity
 * is started with the "is_select" extra, offers to forward the messages passed in the intent to
 * that group. onCreate binds the layout and then runs initView, initViewModel and initData in that
 * order. initData asks GroupViewModel for the groups, and both the groupList and searchText
 * observers refill the shared mList in place before notifying the adapter, which reads items from
 * mList by position. A "GROUP_LIST_UPDATE" broadcast reruns initData, and onDestroy removes that
 * receiver.
 */
package cn.rongcloud.im.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.rongcloud.im.R
import cn.rongcloud.im.SealAppContext
import cn.rongcloud.im.base.EventBusEntity
import cn.rongcloud.im.databinding.FrGroupListBinding
import cn.rongcloud.im.databinding.GroupItemNewBinding
import cn.rongcloud.im.db.Groups
import cn.rongcloud.im.server.broadcast.BroadcastManager
import cn.rongcloud.im.server.widget.LoadDialog
import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingAdapter
import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingVH
import cn.rongcloud.im.ui.widget.ForwardDialog
import cn.rongcloud.im.viewmodel.GroupViewModel

import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

import org.greenrobot.eventbus.EventBus

class GroupListActivity : BaseActivity(){
    lateinit var mAdapter: BaseBindingAdapter<Groups, GroupItemNewBinding>
    lateinit var mBinding: FrGroupListBinding
    var mList = ArrayList<Groups>()
    /**
     * Set only in initData from the intent; it decides both the tap behaviour and whether the
     * footer count is shown.
     */
    private var isSelector = false
    var messageList =ArrayList<Message>()
    val viewModel  by lazy {
        ViewModelProvider(this).get(GroupViewModel::class.java)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = LayoutInflater.from(this)
            .inflate(R.layout.fr_group_list, null)
        setContentView(root)
        mBinding = DataBindingUtil.bind(root)!!
        setTitle(R.string.my_groups)
        // initView must run before initViewModel because the observers call
        // mAdapter.notifyDataSetChanged, and reading an unset lateinit property throws.
        initView()
        initViewModel()
        initData()
        // Each broadcast rereads the intent and fetches the groups again, which in turn triggers
        // the groupList observer.
        BroadcastManager.getInstance(mContext).addAction("GROUP_LIST_UPDATE", object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                initData()
            }
        })
    }
    fun initView(){
        mAdapter = object : BaseBindingAdapter<Groups, GroupItemNewBinding>(
            this,
            mList,
            R.layout.group_item_new
        ) {
            override fun onBindViewHolder(
                holder: BaseBindingVH<GroupItemNewBinding>,
                position: Int
            ) {
                super.onBindViewHolder(holder, position)
                val binding = holder.binding
                val item = mList[position]
                // The listener is reattached on every bind, so it always acts on the item
                // currently at this position.
                binding.groupitem.setOnClickListener {
                    // In selector mode a single GROUP conversation is built from the tapped item,
                    // with the group name stored in objectName, and handed to the forward dialog.
                    if (isSelector) {
                        val conversation = Conversation()
                        conversation.portraitUrl = item.portraitUri
                        conversation.targetId = item.groupsId
                        conversation.objectName = item.name
                        conversation.conversationType = Conversation.ConversationType.GROUP
                        val conversations = ArrayList<Conversation>()
                        conversations.add(conversation)
                        showForwardDialog(conversations)
                    }else{
                        SealAppContext.getInstance()
                            .startGroupChat(this@GroupListActivity, item.groupsId,item.name)
                    }

                }
            }
        }
        mBinding.groupListview.adapter = mAdapter
        // Every edit pushes the raw text into searchText, and the observer below recomputes mList
        // from it.
        mBinding.groupSearch.doAfterTextChanged { viewModel.searchText.value = it.toString() }
    }
    fun initViewModel(){
        viewModel.errMsg.observe(this, Observer {
            toast(it)
        })
        viewModel.showDialog.observe(this, Observer {
            LoadDialog.showOrDismiss(this, it)
        })
        viewModel.finishPage.observe(this, Observer {
            if (it){
                finish()
            }
        })
        viewModel.groupList.observe(this, Observer {
            mList.clear()
            mList.addAll(it)
            mAdapter.notifyDataSetChanged()
            if (mList.size > 0) {
                mBinding.showNoGroup.visibility = View.GONE
                mBinding.groupListview.visibility = View.VISIBLE

                // the footer stays hidden in forward-target mode
                mBinding.footGroupSize.visibility = if (isSelector) View.GONE else View.VISIBLE
            } else {
                mBinding.showNoGroup.visibility = View.VISIBLE
                mBinding.groupListview.visibility = View.GONE

                mBinding.footGroupSize.visibility = View.GONE
            }
            // The count text is updated even when the footer is hidden, so it is already correct
            // if the footer becomes visible.
            mBinding.footGroupSize.text = getString(R.string.ac_group_list_group_number, mList.size)
        })
        // An empty query restores the whole groupList. Otherwise only groups whose name contains
        // the query are kept, compared case-sensitively, so "Team" matches "My Team" but not "team
        // a". If groupList has no value yet, an empty query leaves mList empty.
        viewModel.searchText.observe(this, Observer {
            val list = ArrayList<Groups>()
            if(TextUtils.isEmpty(it)){
                viewModel.groupList.value?.let { it1 -> list.addAll(it1) }
            }else{
                // Filter the full group list, not the previously filtered one
                for (group in viewModel.groupList.value ?: mList){
                    if (group.name.contains(it)){
                        list.add(group)
                    }
                }
            }
            mList.clear()
            mList.addAll(list)
            mAdapter.notifyDataSetChanged()
            mBinding.footGroupSize.text = getString(R.string.ac_group_list_group_number, list.size)
        })
    }
    private fun initData() {
        // The flag defaults to false when the extra is absent.
        isSelector = intent.getBooleanExtra("is_select", false)
        if (isSelector) {
            mBinding.groupSearch.visibility = View.GONE
            mBinding.footGroupSize.visibility = View.GONE
            // The !! throws if selector mode is requested without the "forward_message_list"
            // extra.
            messageList = intent.getParcelableArrayListExtra("forward_message_list")!!
        }
        // Selector mode and its hidden views are set before the fetch, so the groupList observer
        // sees the right isSelector when the results arrive.
        viewModel.getAllGroupList()
    }
    override fun onDestroy() {
        super.onDestroy()
        // This removes the receiver registered under the same action in onCreate.
        BroadcastManager.getInstance(mContext).destroy("GROUP_LIST_UPDATE")
    }
    /**
     * The chosen conversations and the messages taken from the intent go to ForwardDialog as
     * arguments. On confirm, an EventBusEntity with finish set to true is posted, a toast is shown
     * and this screen closes. Cancel does nothing and the list stays open.
     */
    internal fun showForwardDialog(selectList: ArrayList<Conversation>) {
        val dialog = ForwardDialog()
        val bundle = Bundle()
        bundle.putParcelableArrayList("forward_list", selectList)
        bundle.putParcelableArrayList("forward_message_list", messageList)
        dialog.arguments = bundle
        dialog.setCallBack(object : ForwardDialog.DialogCallBack {
            override fun sure() {
                val entity = EventBusEntity()
                entity.finish = true
                EventBus.getDefault().post(entity)
                toast("转发成功")
                finish()
            }

            override fun cancel() {

            }
        })
        dialog.show(supportFragmentManager, "manage")
    }
}
