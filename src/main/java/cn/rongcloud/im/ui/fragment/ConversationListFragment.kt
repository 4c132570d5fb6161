package cn.rongcloud.im.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cn.rongcloud.im.R
import cn.rongcloud.im.databinding.FragmentConlistBinding
import cn.rongcloud.im.databinding.ItemContactsBinding
import cn.rongcloud.im.manager.GroupManager
import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingAdapter
import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingVH
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

/**
 * 会话列表：当前用户的会话，最新的在前；点击打开会话
 */
class ConversationListFragment : Fragment() {
    lateinit var mBinding: FragmentConlistBinding
    private val mList = ArrayList<Conversation>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentConlistBinding.inflate(inflater, container, false)
        mBinding.rvConversation.adapter = object : BaseBindingAdapter<Conversation, ItemContactsBinding>(activity, mList, R.layout.item_contacts) {
            override fun onBindViewHolder(holder: BaseBindingVH<ItemContactsBinding>, position: Int) {
                super.onBindViewHolder(holder, position)
                val conversation = mList[position]
                holder.binding.clItem.setOnClickListener {
                    RongIM.getInstance().startConversation(activity, conversation.conversationType, conversation.targetId, conversation.objectName)
                }
            }
        }
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        loadConversations()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) loadConversations()
    }

    private fun loadConversations() {
        RongIMClient.getInstance().getConversationList(object : RongIMClient.ResultCallback<List<Conversation>>() {
            override fun onSuccess(conversations: List<Conversation>) {
                if (!isAdded) return
                mList.clear()
                conversations.forEach { mList.add(row(it)) }
                mBinding.rvConversation.adapter!!.notifyDataSetChanged()
                mBinding.tvEmpty.visibility = if (mList.isEmpty()) View.VISIBLE else View.GONE
            }

            override fun onError(e: RongIMClient.ErrorCode) {
            }
        })
    }

    /** A row of the list: the conversation with its name (a group's from the local groups) as objectName. */
    private fun row(conversation: Conversation): Conversation {
        val group = if (conversation.conversationType == Conversation.ConversationType.GROUP)
            GroupManager.getInstance().groups.firstOrNull { it.groupsId == conversation.targetId } else null
        val row = Conversation.obtain(conversation.conversationType, conversation.targetId, group?.name ?: conversation.conversationTitle)
        row.portraitUrl = group?.portraitUri ?: conversation.portraitUrl
        row.objectName = row.conversationTitle
        return row
    }
}
