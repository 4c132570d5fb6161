/*
 * Lists the user's conversations and opens one on tap. Each time the fragment resumes or is shown
 * again, loadConversations fetches the list. It turns each conversation into a row, taking a
 * group's title from the local group list, and stores the latest message's summary at the same
 * index. The adapter reads both parallel lists by position.
 */
package cn.rongcloud.im.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.rongcloud.im.R
import cn.rongcloud.im.databinding.FragmentConlistBinding
import cn.rongcloud.im.databinding.ItemContactsBinding
import cn.rongcloud.im.manager.GroupManager
import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingAdapter
import cn.rongcloud.im.ui.adapter.BindingAdapter.BaseBindingVH
import io.rong.imkit.RongContext
import io.rong.imkit.RongIM
import io.rong.imkit.widget.provider.IContainerItemProvider
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MessageContent

/**
 * 会话列表：当前用户的会话，最新的在前，名字下面是最新消息的摘要；点击打开会话
 */
class ConversationListFragment : Fragment() {
    lateinit var mBinding: FragmentConlistBinding
    /**
     * Shared with the adapter by reference, so it is refilled in place and never replaced.
     */
    private val mList = ArrayList<Conversation>()
    /** The summary of each row's latest message, by position. */
    private val mSummaries = ArrayList<CharSequence?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentConlistBinding.inflate(inflater, container, false)
        mBinding.rvConversation.adapter = object : BaseBindingAdapter<Conversation, ItemContactsBinding>(activity, mList, R.layout.item_contacts) {
            override fun onBindViewHolder(holder: BaseBindingVH<ItemContactsBinding>, position: Int) {
                // super binds the row's data variable first; the summary view is then filled from
                // the same position in mSummaries.
                super.onBindViewHolder(holder, position)
                val conversation = mList[position]
                holder.binding.root.findViewById<TextView>(R.id.tv_summary)!!.apply {
                    text = mSummaries[position]
                    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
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
        // Showing a hidden fragment does not call onResume, so the list is also reloaded here.
        if (!hidden) loadConversations()
    }

    private fun loadConversations() {
        RongIMClient.getInstance().getConversationList(object : RongIMClient.ResultCallback<List<Conversation>>() {
            override fun onSuccess(conversations: List<Conversation>) {
                // The callback can arrive after the fragment is detached, and summary() calls
                // requireContext, which would throw then.
                if (!isAdded) return
                mList.clear()
                mSummaries.clear()
                conversations.forEach {
                    mList.add(row(it))
                    // Added in the same step as the row, which keeps both lists the same length
                    // and aligned by index.
                    mSummaries.add(summary(it.latestMessage))
                }
                mBinding.rvConversation.adapter!!.notifyDataSetChanged()
                mBinding.tvEmpty.visibility = if (mList.isEmpty()) View.VISIBLE else View.GONE
            }

            override fun onError(e: RongIMClient.ErrorCode) {
            }
        })
    }

    /** What the provider of the message's type gives as its summary (null when none draws it). */
    @Suppress("UNCHECKED_CAST")
    private fun summary(content: MessageContent?): CharSequence? {
        // Null content, or a type with no registered template, gives no summary, and the row then
        // hides its summary line.
        val provider = content?.let { RongContext.getInstance().getMessageTemplate(it.javaClass) } ?: return null
        return (provider as IContainerItemProvider.MessageProvider<MessageContent>).getContentSummary(requireContext(), content)
    }

    /** A row of the list: the conversation with its name (a group's from the local groups) as objectName. */
    private fun row(conversation: Conversation): Conversation {
        val group = if (conversation.conversationType == Conversation.ConversationType.GROUP)
            // A linear search of the local groups; a group not found there keeps the
            // conversation's own title and portrait.
            GroupManager.getInstance().groups.firstOrNull { it.groupsId == conversation.targetId } else null
        val row = Conversation.obtain(conversation.conversationType, conversation.targetId, group?.name ?: conversation.conversationTitle)
        row.portraitUrl = group?.portraitUri ?: conversation.portraitUrl
        // objectName is reused to hold the title, which the click handler passes to
        // startConversation.
        row.objectName = row.conversationTitle
        return row
    }
}
